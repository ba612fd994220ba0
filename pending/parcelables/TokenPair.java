/*
 * Parcelable with key and value strings written as fields 2 and 3, laid out like StringPair but
 * created through ConfigHolder selector 0.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import parcel.ParcelableBase;

public final class TokenPair extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<TokenPair> CREATOR = new ConfigHolder(0);
    public String key;
    public String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = a1_2.e0(dest, 20293);
        a1_2.W(dest, 2, this.key);
        a1_2.W(dest, 3, this.value);
        a1_2.g0(dest, headerStart);
    }

    public TokenPair() {
        super(0);
    }
}
