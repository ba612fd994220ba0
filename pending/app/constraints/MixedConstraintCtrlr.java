/*
 * Covers five constraints in one class, picked by a kind fixed at construction: 0 battery not low,
 * 1 storage not low, 2 networkType 2, 3 networkType 3 (or 6 on API level 30 and above), and any
 * other value charging. The same kind selects both the spec test and how the state object is cast,
 * so the registry must supply Boolean states for kinds 0, 1 and others, and NetworkState for 2 and
 * 3.
 */
package app.constraints;

import app.model.WorkSpec;

import app.trackers.ControllerRegistry;

import app.network.NetworkState;

import android.os.Build;

public final class MixedConstraintCtrlr extends ConstraintController {
    public final int kind;

    public MixedConstraintCtrlr(ControllerRegistry tracker, int i) {
        super(tracker);
        this.kind = i;
    }

    @Override
    public final boolean matchesConstraint(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                return workSpec.constraints.requiresStorageNotLow;
            case 2:
                return workSpec.constraints.networkType == 2;
            case 3:
                int networkType = workSpec.constraints.networkType;
                return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            default:
                return workSpec.constraints.requiresCharging;
        }
    }

    @Override
    public final boolean isStateConstrained(Object obj) {
        boolean isConnected;
        switch (this.kind) {
            case 0:
                isConnected = ((Boolean) obj).booleanValue();
                return !isConnected;
            case 1:
                isConnected = ((Boolean) obj).booleanValue();
                return !isConnected;
            case 2:
                NetworkState networkState = (NetworkState) obj;
                // Kind 2 needs a connected and validated network; kind 3 needs a connected,
                // unmetered one.
                return (networkState.isConnected && networkState.isValidated) ? false : true;
            case 3:
                NetworkState networkState2 = (NetworkState) obj;
                return !networkState2.isConnected || networkState2.isMetered;
            default:
                isConnected = ((Boolean) obj).booleanValue();
                return !isConnected;
        }
    }
}
