/*
 * Matches work that requires UNMETERED, and from API 30 also TEMPORARILY_UNMETERED. Such work runs
 * only while connected on a network whose metered flag is false. isConstrained has no API-level
 * branch, unlike the metered and not-roaming controllers.
 */
package app.constraints;

import work.WorkSpec;

import android.content.Context;
import android.os.Build;

import constraint.NetworkStateTracker;
import constraint.TrackerFactory;

import config.ConstraintsConfig;

import core.NetworkType;

import network.NetworkState;

/**
 * Controller for tracking a unmetered network constraint.
 */
public final class NetworkUnmeteredController
        extends ConstraintController<NetworkState>
{
    public NetworkUnmeteredController(final Context context,
                                      final ConstraintsConfig configuration) {
        super((NetworkStateTracker) TrackerFactory.getInstance(context, configuration).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        final NetworkType networkType = spec.constraints.requiredNetworkType;
        // Below API 30, TEMPORARILY_UNMETERED does not match, so this controller does not hold
        // such work.
        return networkType == NetworkType.UNMETERED || ((Build.VERSION.SDK_INT >= 30)
                && (networkType == NetworkType.TEMPORARILY_UNMETERED));
    }

    @Override
    public final boolean isConstrained
            (final NetworkState state) {
        // For example, connected and metered gives true, and connected and unmetered gives false.
        return !state.connected || state.metered;
    }
}
