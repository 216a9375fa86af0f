/*
 * Empty subclass of BasicItem that adds no members of its own.
 */
package app.model;

public final class PlanFeatureGroup extends BasicItem {
}
