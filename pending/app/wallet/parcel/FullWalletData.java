/*
 * Immutable record of a wallet pass: identifiers, issuer, program, account, four code strings, a
 * state, a validity pair, header texts, several lists and a NestedBundle of details. The
 * constructor assigns its twenty-two arguments to the matching final fields in declaration order.
 * writeToParcel writes them back as fields 2 to 23 in that same order, so each field's id is its
 * position plus one: primaryId, the first, is field 2, and details, the twenty-second, is field
 * 23. Strings go through W, lists through b0, the int and boolean through writeInt, and the two
 * parcelables through V.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.a1_2;

import app.camera.ParcelCreator;
import b7.ParcelBase;
import parcelables.LongPair;
import parcelables.NestedBundle;

import java.util.ArrayList;

public final class FullWalletData extends ParcelBase {
    public static final @NonNull Parcelable.Creator<FullWalletData> CREATOR = new ParcelCreator(20);
    public final String primaryId;
    public final String secondaryId;
    public final String issuer;
    public final String program;
    public final String accountId;
    public final String accountName;
    public final String codeAlias;
    public final String codeType;
    public final String codeValue;
    public final String codeLabel;
    /**
     * Written as field 12 through writeInt, with no range check.
     */
    public final int state;
    public final ArrayList messages;
    public final LongPair validity;
    public final ArrayList locations;
    public final String headerTitle;
    public final String headerText;
    public final ArrayList textItems;
    /**
     * Written as field 19, as 1 for true and 0 for false.
     */
    public final boolean expanded;
    public final ArrayList images;
    public final ArrayList extraTexts;
    public final ArrayList links;
    public final NestedBundle details;

    /**
     * Stores every argument as given, with no null checks; the lists are the caller's own
     * ArrayList objects, so changes made through the caller's references show up here despite the
     * final fields.
     */
    public FullWalletData(String primaryId, String secondaryId, String issuer, String program, String accountId,
            String accountName, String codeAlias, String codeType, String codeValue, String codeLabel, int state,
            ArrayList messages, LongPair validity, ArrayList locations, String headerTitle, String headerText,
            ArrayList textItems, boolean expanded, ArrayList images, ArrayList extraTexts, ArrayList links,
            NestedBundle details) {
        super(0);
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.issuer = issuer;
        this.program = program;
        this.accountId = accountId;
        this.accountName = accountName;
        this.codeAlias = codeAlias;
        this.codeType = codeType;
        this.codeValue = codeValue;
        this.codeLabel = codeLabel;
        this.state = state;
        this.messages = messages;
        this.validity = validity;
        this.locations = locations;
        this.headerTitle = headerTitle;
        this.headerText = headerText;
        this.textItems = textItems;
        this.expanded = expanded;
        this.images = images;
        this.extraTexts = extraTexts;
        this.links = links;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        int header = a1_2.e0(parcel, 20293);
        a1_2.W(parcel, 2, this.primaryId);
        a1_2.W(parcel, 3, this.secondaryId);
        a1_2.W(parcel, 4, this.issuer);
        a1_2.W(parcel, 5, this.program);
        a1_2.W(parcel, 6, this.accountId);
        a1_2.W(parcel, 7, this.accountName);
        a1_2.W(parcel, 8, this.codeAlias);
        a1_2.W(parcel, 9, this.codeType);
        a1_2.W(parcel, 10, this.codeValue);
        a1_2.W(parcel, 11, this.codeLabel);
        a1_2.c0(parcel, 12, 4);
        parcel.writeInt(this.state);
        // Lists go through b0 here, unlike the U used for lists in ConsentSettings,
        // PaymentMethodInfo and WalletFlowParams.
        a1_2.b0(parcel, 13, this.messages);
        // Only validity here and details at field 23 receive i2, the flags argument of
        // writeToParcel; the string and list writes do not take it.
        a1_2.V(parcel, 14, this.validity, i2);
        a1_2.b0(parcel, 15, this.locations);
        a1_2.W(parcel, 16, this.headerTitle);
        a1_2.W(parcel, 17, this.headerText);
        a1_2.b0(parcel, 18, this.textItems);
        a1_2.c0(parcel, 19, 4);
        parcel.writeInt(this.expanded ? 1 : 0);
        a1_2.b0(parcel, 20, this.images);
        a1_2.b0(parcel, 21, this.extraTexts);
        a1_2.b0(parcel, 22, this.links);
        a1_2.V(parcel, 23, this.details, i2);
        a1_2.g0(parcel, header);
    }
}
