/*
 * Service-side base that registers itself under the interface descriptor and turns an IBinder into
 * a ReceiverService for callers.
 */
package app.receiver.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static final int TRANSACTION_deliverBundle;

    static {
        TRANSACTION_deliverBundle = 0;
    }

    public ReceiverServiceStub() {
        attachInterface(this, "com.facebook.ppml.receiver.IReceiverService");
    }

    /**
     * A null binder yields null. A binder in the same process returns its local object directly;
     * otherwise a new proxy wraps it for transactions.
     */
    public static ReceiverService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queried = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (queried != null && queried instanceof ReceiverService) {
            return (ReceiverService) queried;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = binder;
        return proxy;
    }
}
