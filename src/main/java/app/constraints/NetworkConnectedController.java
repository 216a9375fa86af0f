/*
 * Applies the CONNECTED network requirement, using the networkStateTracker field of
 * TrackerFactory.getInstance as the other network controllers do. From API 26 the network must
 * also be validated.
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

public final class NetworkConnectedController
        extends ConstraintController<NetworkState>
{
    public NetworkConnectedController(final Context context,
                                      final ConstraintsConfig configuration) {
        super((NetworkStateTracker) TrackerFactory.getInstance(context, configuration).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained
            (final NetworkState state) {
        // For example, a network that is connected but not validated stays constrained on API 26
        // and above, and passes on API 25.
        if (Build.VERSION.SDK_INT >= 26)
            return !state.connected || !state.validated;
        else
            return !state.connected;
    }
}
