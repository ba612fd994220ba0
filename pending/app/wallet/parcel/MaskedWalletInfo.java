/*
 * Holds a version, a name and a CommonWalletObject, written as fields 1, 3 and 4. No field id 2 is
 * written, and legacyId is never stored on its own.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import app.camera.ParcelCreator;
import b7.ParcelBase;

public final class MaskedWalletInfo extends ParcelBase {
    public static final @NonNull Parcelable.Creator<MaskedWalletInfo> CREATOR;
    public final int version;
    public final String name;
    public final CommonWalletObject walletObject;

    /**
     * For version 2, for instance, the walletObject argument is ignored and a new
     * CommonWalletObject holding legacyId in b is stored. From version 3 up, legacyId is dropped
     * and walletObject is kept as given, even when it is null.
     */
    public MaskedWalletInfo(int version, String legacyId, String name, CommonWalletObject walletObject) {
        super(0);
        this.version = version;
        this.name = name;
        // Versions below 3 carry only an id, wrapped in a new wallet object
        if (version < 3) {
            CommonWalletObject legacyObject = new CommonWalletObject();
            legacyObject.b = legacyId;
            this.walletObject = legacyObject;
            return;
        }
        this.walletObject = walletObject;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.c0(parcel, 1, 4);
        parcel.writeInt(this.version);
        a1_2.W(parcel, 3, this.name);
        a1_2.V(parcel, 4, this.walletObject, i);
        a1_2.g0(parcel, header);
    }

    static {
        CREATOR = new ParcelCreator(22);
    }
}
