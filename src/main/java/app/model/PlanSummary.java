/*
 * Empty subclass of StatsItem that adds no members of its own.
 */
package app.model;

public final class PlanSummary extends StatsItem {
}
