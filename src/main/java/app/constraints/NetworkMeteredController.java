/*
 * Checks work that requires a METERED network against the tracked network state. From API 26 the
 * network must be both connected and metered. Earlier versions check only connectivity and log
 * that the metered check is unsupported.
 */
package app.constraints;

import work.WorkSpec;

import android.content.Context;
import android.os.Build;

import constraint.NetworkStateTracker;
import constraint.TrackerFactory;

import config.ConstraintsConfig;

import core.Logger;
import core.NetworkType;

import network.NetworkState;

/**
 * Controller for tracking a metered network constraint.
 */
public final class NetworkMeteredController
        extends ConstraintController<NetworkState>
{
    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(final Context context,
                                    final ConstraintsConfig configuration) {
        super((NetworkStateTracker) TrackerFactory.getInstance(context, configuration)
                            .networkStateTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained
            (final NetworkState state) {
        if (Build.VERSION.SDK_INT < 26)
        {
            // This message is logged on every evaluation below API 26, not only once.
            Logger.get().log(
                    TAG,
                    "Metered network constraint is not supported before API 26," +
                                    " only checking for connected state.");
            return !state.connected;
        } else
            return !state.connected || !state.metered;
    }
}
