/*
 * Client-side Binder proxy that sends a Bundle to a remote ReceiverService and returns the int it
 * replies with. ReceiverServiceStub.asInterface sets the wrapped IBinder, which asBinder exposes.
 */
package app.receiver.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final int deliverBundle(Bundle bundle) throws RemoteException {
        // Both parcels are returned to the pool in the finally block, even when transact or
        // readException throws.
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            parcel.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 before the Bundle marks it non-null in AIDL style. A null bundle throws
            // NullPointerException on the next line, before anything is sent.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            if (!remote.transact(1, parcel, reply, 0)) {
                // transaction not handled remotely; the value read here is ignored
                int code = ReceiverServiceStub.TRANSACTION_deliverBundle;
            }
            // readException rethrows any exception the remote side wrote, before the int result is
            // read.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}
