/*
 * Checks specs whose networkType is 4 and treats a network state as meeting them only when it is
 * connected and not roaming.
 */
package app.constraints;

import app.work.CoursesSyncCallback;

import app.model.WorkSpec;

import app.trackers.ControllerRegistry;

import app.network.NetworkState;

public final class NotRoamingConstraintCtrlr extends ConstraintController {
    static {
        CoursesSyncCallback.createTag("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isStateConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // A disconnected state, or a connected one whose isNotRoaming is false, counts as
        // constrained.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }

    public NotRoamingConstraintCtrlr(ControllerRegistry tracker) {
        super(tracker);
    }
}
