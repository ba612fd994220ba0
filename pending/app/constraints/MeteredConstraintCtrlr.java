/*
 * Checks specs whose networkType is 5 and treats a network state as meeting them only when it is
 * both connected and metered.
 */
package app.constraints;

import app.work.CoursesSyncCallback;

import app.model.WorkSpec;

import app.trackers.ControllerRegistry;

import app.network.NetworkState;

public final class MeteredConstraintCtrlr extends ConstraintController {
    static {
        CoursesSyncCallback.createTag("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.networkType == 5;
    }

    @Override
    public final boolean isStateConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // A disconnected state, or a connected one that is not metered, counts as constrained.
        return !networkState.isConnected || !networkState.isMetered;
    }

    public MeteredConstraintCtrlr(ControllerRegistry tracker) {
        super(tracker);
    }
}
