/*
 * Creates a ListenableWorker from a class name by reflection, calling its (Context,
 * WorkerParameters) constructor. A class that cannot be loaded or constructed, including one that
 * is not a ListenableWorker subclass, is passed to the shared CoursesSyncCallback's logError, and
 * null is returned. A worker whose flag e is already set is rejected with IllegalStateException.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.state.StateMapper;

public final class WorkerCreator {
    static {
        CoursesSyncCallback.createTag("WorkerFactory");
    }
    public static ListenableWorker createWorker2(Context context, String className, WorkerParameters workerParameters) {
        Class cls;
        ListenableWorker listenableWorker = null;
        try {
            // asSubclass fails for any class outside ListenableWorker, so that case is logged and
            // yields null like a missing class.
            cls = Class.forName(className).asSubclass(ListenableWorker.class);
        } catch (Throwable error) {
            CoursesSyncCallback.getInstance().logError(new Throwable[]{error});
            cls = null;
        }
        if (cls != null) {
            try {
                listenableWorker = (ListenableWorker) cls.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParameters});
            } catch (Throwable error) {
                CoursesSyncCallback.getInstance().logError(new Throwable[]{error});
            }
        }
        // Null is returned here without an exception; only a constructed worker with e set reaches
        // the throw.
        if (listenableWorker == null || !listenableWorker.e) {
            return listenableWorker;
        }
        String concat = StateMapper.concat("WorkerFactory (", WorkerCreator.class.getName(), ") returned an instance of a ListenableWorker (", className, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        throw new IllegalStateException(concat);
    }
}
