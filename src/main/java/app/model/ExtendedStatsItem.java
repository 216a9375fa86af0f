/*
 * Adds no members; the inherited CREATOR unparcels it as a plain StatsItem.
 */
package app.model;

public final class ExtendedStatsItem extends StatsItem {
}
