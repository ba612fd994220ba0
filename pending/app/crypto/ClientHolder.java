/*
 * Keeps one ContextWrapperFactory for the whole process, created on the first getClient call and
 * returned by every later one.
 */
package app.crypto;

import wrappers.ContextWrapperFactory;

import android.content.Context;

public final class ClientHolder {

    public static final ClientHolder INSTANCE = new ClientHolder();

    public ContextWrapperFactory factory = null;

    /**
     * Returns the shared factory, creating it if necessary.
     *
     * <p>Always returns non-null.
     */
    public static ContextWrapperFactory getClient(Context anyContext) {
        // Locking INSTANCE makes concurrent first calls build the factory only once; the context
        // passed on any later call is ignored.
        synchronized (INSTANCE) {
            if (INSTANCE.factory == null) {
                // Uses the application context if available.
                Context borgContext =
                        anyContext.getApplicationContext() != null
                                ? anyContext.getApplicationContext()
                                : anyContext;

                INSTANCE.factory = new ContextWrapperFactory(borgContext, (byte) 0);
            }

            return INSTANCE.factory;
        }
    }
}
