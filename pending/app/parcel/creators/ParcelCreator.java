/*
 * Rebuilds many kinds of parcelable objects from a Parcel through one Parcelable.Creator. The int
 * type, fixed at construction, selects which kind both createFromParcel and newArray produce. Most
 * branches walk a bounded run of id-tagged fields, copy recognised ids into locals and pass the
 * others to n_2.c0, then build the object from whatever was found. A few branches instead hand the
 * parcel to a constructor or read values in a fixed order. Any type outside 0 to 21 lands in the
 * default branch, which yields a RectParcel.
 */
package app.parcel.creators;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.auth.n_2;

import app.camera.TreeSetParcelable;
import java.util.ArrayList;

import wrappers.ParcelableWrapper;
import intparcel.ParcelableWithInt;
import sparsedata.SparseParcelData;
import holders.BytesHolderA;
import holders.BytesHolderB;
import holders.BytesHolderC;
import holders.PendingIntentHolder;
import holders.RemoteViewsPayload;
import rects.RectParcel;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Set once per creator instance and never changed, so every call on one instance decodes and
     * allocates the same kind; for example, type 7 always yields an IntentHolder and IntentHolder
     * arrays.
     */
    public final int type;
    public ParcelCreator(int t) {
        this.type = t;
    }

    /**
     * Reads start at the parcel's current position and advance it, so anything that follows in the
     * same parcel is read from wherever the chosen branch stops.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // The value from n_2.d0 is the bound for the field loop. Each pass reads one int
                // header, and the char cast keeps its low 16 bits as the field id; for example, a
                // header of 0x00040002 dispatches as id 2.
                int end = n_2.d0(parcel);
                PendingIntent pendingIntent = null;
                TextBundle textBundle = null;
                // Fields may arrive in any order. A repeated id overwrites the earlier value, and
                // an absent id leaves its local at its starting value.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) n_2.z(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 2:
                            textBundle = (TextBundle) n_2.z(parcel, readInt, TextBundle.CREATOR);
                            break;
                        // Ids this branch does not list go to n_2.c0 with the full header int
                        // rather than the masked id, and the loop carries on to the bound.
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                // n_2.G receives the same bound after the loop, and the object is built only
                // afterwards, so if that call throws, no AbTestRepository is created.
                n_2.G(parcel, end);
                // Either argument is null when its field id was absent from the run.
                return new AbTestRepository(pendingIntent, textBundle);
            }
            // Same loop shape as case 0: id 1 fills the String and id 2 the Bundle, giving a
            // TextBundle(string, bundle).
            case 1: {
                int end = n_2.d0(parcel);
                String string = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            string = n_2.A(parcel, readInt);
                            break;
                        case 2:
                            bundle = n_2.v(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new TextBundle(string, bundle);
            }
            case 2: {
                int end = n_2.d0(parcel);
                // These three string locals start as empty strings, unlike the two Bundles and
                // extTag, so a run missing id 1, 5 or 6 passes an empty string rather than null to
                // ConfigHolder.
                String overlay = "";
                String codecType = "";
                String roiBytes = "";
                Bundle resultB = null;
                Bundle optionsB = null;
                String extTag = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            overlay = n_2.A(parcel, readInt);
                            break;
                        case 2:
                            resultB = n_2.v(parcel, readInt);
                            break;
                        case 3:
                            optionsB = n_2.v(parcel, readInt);
                            break;
                        case 4:
                            extTag = n_2.A(parcel, readInt);
                            break;
                        case 5:
                            codecType = n_2.A(parcel, readInt);
                            break;
                        case 6:
                            roiBytes = n_2.A(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                // Constructor arguments follow field ids 1 to 6 in order: overlay, the two
                // Bundles, extTag, codecType, roiBytes.
                return new ConfigHolder(overlay, resultB, optionsB, extTag, codecType, roiBytes);
            }
            // Cases 3, 4 and 6 share one layout, a single Bundle under id 1, and differ only in
            // the class wrapped around it; cases 7, 8 and 19 do the same with one PendingIntent.
            case 3: {
                int end = n_2.d0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            bundle = n_2.v(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BundleParcel(bundle);
            }
            case 4: {
                int end = n_2.d0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            bundle = n_2.v(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BundleSlot(bundle);
            }
            // Builds a GetCredentialRequest from up to four fields: id 1 is passed
            // ConfigHolder.CREATOR and stored as an ArrayList, id 2 is a Bundle, id 3 a String and
            // id 4 a ResultReceiver.
            case 5: {
                int end = n_2.d0(parcel);
                ArrayList gesture = null;
                Bundle feedbackB = null;
                String modeStr = null;
                ResultReceiver result = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            gesture = n_2.E(parcel, readInt, ConfigHolder.CREATOR);
                            break;
                        case 2:
                            feedbackB = n_2.v(parcel, readInt);
                            break;
                        case 3:
                            modeStr = n_2.A(parcel, readInt);
                            break;
                        case 4:
                            result = (ResultReceiver) n_2.z(parcel, readInt, ResultReceiver.CREATOR);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new GetCredentialRequest(gesture, feedbackB, modeStr, result);
            }
            case 6: {
                int end = n_2.d0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            bundle = n_2.v(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BundleCarrier(bundle);
            }
            case 7: {
                int end = n_2.d0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) n_2.z(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new IntentHolder(pendingIntent);
            }
            case 8: {
                int end = n_2.d0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) n_2.z(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new IntentCarrier(pendingIntent);
            }
            // Cases 9 to 12 know no field ids: every header in the run goes to n_2.c0, so the run
            // is still consumed up to the bound even though nothing is kept, and an object with no
            // data is returned.
            case 9: {
                int end = n_2.d0(parcel);
                while (parcel.dataPosition() < end) {
                    n_2.c0(parcel, parcel.readInt());
                }
                n_2.G(parcel, end);
                return new EmptyParcelA();
            }
            case 10: {
                int end = n_2.d0(parcel);
                while (parcel.dataPosition() < end) {
                    n_2.c0(parcel, parcel.readInt());
                }
                n_2.G(parcel, end);
                return new EmptyParcelB();
            }
            case 11: {
                int end = n_2.d0(parcel);
                while (parcel.dataPosition() < end) {
                    n_2.c0(parcel, parcel.readInt());
                }
                n_2.G(parcel, end);
                return new EmptyParcelC();
            }
            case 12: {
                int end = n_2.d0(parcel);
                while (parcel.dataPosition() < end) {
                    n_2.c0(parcel, parcel.readInt());
                }
                n_2.G(parcel, end);
                return new EmptyParcelD();
            }
            // Cases 13 and 21 hand the parcel straight to a constructor, with no n_2 bound or id
            // loop in this class.
            case 13:
                return new ParcelableWrapper(parcel);
            case 14: {
                // Order matters here: the extra int is read only after the constructor has taken
                // what it reads, so value comes from the position the constructor leaves.
                ParcelableWithInt parcelableWithInt = new ParcelableWithInt(parcel);
                parcelableWithInt.value = parcel.readInt();
                return parcelableWithInt;
            }
            // Fixed-order layout with no ids: a RectParcel through RectParcel.CREATOR, then two
            // sparse arrays, then an int. Reordering these reads would shift every later value.
            case 15: {
                SparseParcelData sparseParcelData = new SparseParcelData();
                sparseParcelData.treeSetArray = new SparseArray();
                sparseParcelData.integerArray = new SparseArray();
                sparseParcelData.rectParcel = RectParcel.CREATOR.createFromParcel(parcel);
                // Each readSparseArray call gets a class loader that it uses to resolve the values
                // it unmarshals.
                sparseParcelData.treeSetArray = parcel.readSparseArray(TreeSetParcelable.class.getClassLoader());
                sparseParcelData.integerArray = parcel.readSparseArray(Integer.class.getClassLoader());
                sparseParcelData.intValue = parcel.readInt();
                return sparseParcelData;
            }
            // The byte holders disagree on their id: cases 16 and 17 keep the array found under id
            // 2 and skip id 1, while case 18 keeps id 1. A missing id leaves bytes null.
            case 16: {
                int end = n_2.d0(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            bytes = n_2.w(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BytesHolderA(bytes);
            }
            case 17: {
                int end = n_2.d0(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            bytes = n_2.w(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BytesHolderB(bytes);
            }
            case 18: {
                int end = n_2.d0(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            bytes = n_2.w(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new BytesHolderC(bytes);
            }
            case 19: {
                int end = n_2.d0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) n_2.z(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                return new PendingIntentHolder(pendingIntent);
            }
            // Id 1 fills a String array, id 2 an int array, id 3 a RemoteViews through its CREATOR
            // and id 4 a byte array. Each stays null if absent.
            case 20: {
                int end = n_2.d0(parcel);
                String[] strings = null;
                int[] ints = null;
                RemoteViews views = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            strings = n_2.B(parcel, readInt);
                            break;
                        case 2:
                            ints = n_2.x(parcel, readInt);
                            break;
                        case 3:
                            views = (RemoteViews) n_2.z(parcel, readInt, RemoteViews.CREATOR);
                            break;
                        case 4:
                            bytes = n_2.w(parcel, readInt);
                            break;
                        default:
                            n_2.c0(parcel, readInt);
                            break;
                    }
                }
                n_2.G(parcel, end);
                // RemoteViewsPayload is built with its no-argument constructor, and its four
                // fields are set afterwards rather than passed in.
                RemoteViewsPayload remoteViewsPayload = new RemoteViewsPayload();
                remoteViewsPayload.strings = strings;
                remoteViewsPayload.ints = ints;
                remoteViewsPayload.views = views;
                remoteViewsPayload.bytes = bytes;
                return remoteViewsPayload;
            }
            case 21:
                return new ParcelImpl(parcel);
            // Taken for every type outside 0 to 21, including negative ones. It reads a plain int
            // and then a Rect, with no id loop.
            default: {
                RectParcel rectParcel = new RectParcel();
                rectParcel.value = 0;
                int readInt = parcel.readInt();
                // An int of -1 becomes a null value and any other int is boxed, so 7 stays 7 while
                // -1 gives null.
                rectParcel.value = readInt == -1 ? null : readInt;
                rectParcel.rect = (Rect) parcel.readParcelable(RectParcel.class.getClassLoader());
                return rectParcel;
            }
        }
    }

    /**
     * Mirrors createFromParcel case for case. If the two switches drift apart, arrays typed for
     * one class would receive objects of another and throw ArrayStoreException on store. A
     * negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: return new AbTestRepository[size];
            case 1: return new TextBundle[size];
            case 2: return new ConfigHolder[size];
            case 3: return new BundleParcel[size];
            case 4: return new BundleSlot[size];
            case 5: return new GetCredentialRequest[size];
            case 6: return new BundleCarrier[size];
            case 7: return new IntentHolder[size];
            case 8: return new IntentCarrier[size];
            case 9: return new EmptyParcelA[size];
            case 10: return new EmptyParcelB[size];
            case 11: return new EmptyParcelC[size];
            case 12: return new EmptyParcelD[size];
            case 13: return new ParcelableWrapper[size];
            case 14: return new ParcelableWithInt[size];
            case 15: return new SparseParcelData[size];
            case 16: return new BytesHolderA[size];
            case 17: return new BytesHolderB[size];
            case 18: return new BytesHolderC[size];
            case 19: return new PendingIntentHolder[size];
            case 20: return new RemoteViewsPayload[size];
            case 21: return new ParcelImpl[size];
            default: return new RectParcel[size];
        }
    }
}
