/*
 * Parcelable holder for a name, a count and an enabled flag, written as three numbered fields
 * between an opening call and a closing call that share a token.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.ParcelCreator;

import app.parcel.ParcelBase;

import com.google.android.gms.internal.measurement.a1_2;

public final class ParcelableState extends ParcelBase {

  public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(24);
  public String name;
  public int count;
  public boolean enabled;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The token from this opening call is handed to the closing call at the end, so every field
    // write sits between the two.
    int token = a1_2.e0(dest, 20293);
    a1_2.W(dest, 1, this.name);
    a1_2.c0(dest, 2, 4);
    dest.writeInt(this.count);
    a1_2.c0(dest, 3, 4);
    // The boolean travels as an int, 1 for true and 0 for false.
    dest.writeInt(this.enabled ? 1 : 0);
    a1_2.g0(dest, token);
  }

  public ParcelableState() {
    super(0);
  }
}
