/*
 * Adds no members; the inherited CREATOR unparcels it as a plain BasicItem.
 */
package app.model;

public final class ExtendedBasicItem extends BasicItem {
}
