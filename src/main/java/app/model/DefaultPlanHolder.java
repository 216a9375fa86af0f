/*
 * Subclass of SubtitledItem whose only constructor passes three nulls and false.
 */
package app.model;

public final class DefaultPlanHolder extends SubtitledItem {

    protected DefaultPlanHolder() {
        super(null, null, null, false);
    }
}
