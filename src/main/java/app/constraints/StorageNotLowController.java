/*
 * Ties the storageNotLowTracker from TrackerFactory.getInstance to work whose constraints set
 * requiresStorageNotLow. Such work counts as constrained whenever the tracked value is false.
 */
package app.constraints;

import work.WorkSpec;

import android.content.Context;

import constraint.StorageNotLowTracker;
import constraint.TrackerFactory;

import config.ConstraintsConfig;

/**
 * Controls scheduling of work when the storage on the device is not low.
 */
public final class StorageNotLowController
        extends ConstraintController<Boolean>
{
    public StorageNotLowController(final Context context,
                                   final ConstraintsConfig configuration) {
        super((StorageNotLowTracker) TrackerFactory.getInstance(context, configuration)
                            .storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        return spec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained
            (final Boolean state) {
        // state is unboxed, so the tracker must never report null here, or NullPointerException is
        // thrown.
        return !state;
    }
}
