package com.mitevel.mitevel.Utils.InviteFriends;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's contacts (READ_CONTACTS) into friends to invite: one per email address, or one
 * per phone number.
 */
public class ContactsUtils {

    public static List<Friend> getEmailFriends() {
        return readFriends(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY, ContactsContract.CommonDataKinds.Email.ADDRESS, false);
    }

    public static List<Friend> getPhoneFriends() {
        return readFriends(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY, ContactsContract.CommonDataKinds.Phone.NUMBER, true);
    }

    /** One friend per row holding a value (an address or a number), named by the contact or else by the value. */
    private static List<Friend> readFriends(Uri uri, String nameColumn, String valueColumn, boolean phone) {
        List<Friend> friends = new ArrayList<>();
        ContentResolver resolver = MyApplication.getAppContext().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{nameColumn, valueColumn}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String value = cursor.getString(1);
                if (value != null) friends.add(new Friend(name != null ? name : value, phone ? value : null, phone ? null : value));
            }
        }
        return friends;
    }

    /** The number in the device country's usual format, e.g. "(212) 555-0100"; as given if it can't be formatted. */
    public static String humanizePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) return "";
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        return formatted != null ? formatted : phoneNumber;
    }
}
