/*
 * Keeps, for one kind of work constraint, the ids of work specs that need it and reports to a
 * tracker whether the shared state meets it. Subclasses decide which specs match and which state
 * values block them. replace rebuilds the id list, joins or leaves the registry, then calls
 * notifyListener, which takes the tracker's lock before calling the listener.
 */
package app.constraints;

import app.work.CoursesSyncCallback;

import app.model.WorkSpec;

import app.trackers.ControllerRegistry;

import app.network.ConstraintListener;
import app.network.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base class for work constraint controllers.
 *
 */

public abstract class ConstraintController {
    /**
     * Ids of matching specs from the last replace call; while empty, notifyListener does nothing.
     */
    public final ArrayList matchingIds;
    public final ControllerRegistry registry;
    /**
     * Receives the met or not-met callbacks; while null, notifyListener returns at once.
     */
    public ConstraintTracker tracker;
    /**
     * Registry state copied when this controller is newly added; null until then, and
     * notifyListener treats null as not met.
     */
    public Object currentState;

    public ConstraintController(ControllerRegistry tracker) {
        this.matchingIds = new ArrayList();
        this.registry = tracker;
    }

    /**
     * True when the spec needs this controller's constraint; decides which ids replace keeps.
     */
    public abstract boolean matchesConstraint(WorkSpec workSpec);

    /**
     * True when the state value does not satisfy the constraint, which routes the ids to
     * onConstraintsNotMet.
     */
    public abstract boolean isStateConstrained(Object obj);

    public final void replace(Collection collection) {
        this.matchingIds.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        // With no matching ids the controller leaves the registry, and the final notifyListener
        // returns early because the list is empty.
        if (this.matchingIds.isEmpty()) {
            this.registry.removeController(this);
        } else {
            ControllerRegistry controllerRegistry = this.registry;
            synchronized (controllerRegistry.lock) {
                // Only a newly added controller runs this block; e.g. three specs, two matching,
                // registry previously empty: size becomes 1, the state is read once, and the two
                // ids are reported against it.
                if (controllerRegistry.controllers.add(this)) {
                    // The first registered controller reads the initial state and starts tracking.
                    if (controllerRegistry.controllers.size() == 1) {
                        controllerRegistry.state = controllerRegistry.readState();
                        CoursesSyncCallback logger = CoursesSyncCallback.getInstance();
                        int logTag = ControllerRegistry.logTag;
                        String.format("%s: initial state = %s", controllerRegistry.getClass().getSimpleName(), controllerRegistry.state);
                        logger.logDebug();
                        controllerRegistry.onInitialState();
                    }
                    Object obj = this.currentState = controllerRegistry.state;
                    notifyListener(this.tracker, obj);
                }
            }
        }
        // Runs on every path, reporting against whatever state is stored in currentState.
        notifyListener(this.tracker, this.currentState);
    }

    public final void notifyListener(ConstraintTracker constraintTracker, Object obj) {
        if (this.matchingIds.isEmpty() || constraintTracker == null) {
            return;
        }
        // A non-null state that passes the check reports only the ids the tracker tracks; e.g. ids
        // [a, b] with only a tracked gives onConstraintsMet([a]).
        if (obj != null && !isStateConstrained(obj)) {
            ArrayList arrayList = this.matchingIds;
            Object obj2 = constraintTracker.lock;
            synchronized (obj2) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (constraintTracker.isTracked(str)) {
                        CoursesSyncCallback logger = CoursesSyncCallback.getInstance();
                        int logTag = ConstraintTracker.logTag;
                        logger.logDebug();
                        arrayList2.add(str);
                    }
                }
                ConstraintListener constraintListener = constraintTracker.listener;
                if (constraintListener != null) {
                    constraintListener.onConstraintsMet(arrayList2);
                }
            }
            return;
        }
        // A null or failing state reports the whole id list as not met, without filtering by what
        // the tracker tracks.
        ArrayList arrayList3 = this.matchingIds;
        synchronized (constraintTracker.lock) {
            ConstraintListener constraintListener2 = constraintTracker.listener;
            if (constraintListener2 != null) {
                constraintListener2.onConstraintsNotMet(arrayList3);
            }
        }
    }
}
