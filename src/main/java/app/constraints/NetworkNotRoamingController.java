/*
 * Checks work that requires NOT_ROAMING against the tracked network state. From API 24 the network
 * must be connected and must not be roaming. Earlier versions check only connectivity and log each
 * time.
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
 * Controller for tracking a not-roaming network constraint.
 */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, ConstraintsConfig configuration) {
        super((NetworkStateTracker) TrackerFactory.getInstance(context, configuration).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(NetworkState state) {
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 a roaming network that is connected satisfies the constraint, since
            // only connected is read.
            Logger.get().log(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.connected;
        } else {
            // For example, a connected network with notRoaming false keeps the work constrained.
            return !state.connected || !state.notRoaming;
        }
    }
}
