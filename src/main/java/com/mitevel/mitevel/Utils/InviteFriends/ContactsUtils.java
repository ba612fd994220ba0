package com.mitevel.mitevel.Utils.InviteFriends;

import android.content.ContentResolver;
import android.database.Cursor;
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
        List<Friend> friends = new ArrayList<>();
        ContentResolver resolver = MyApplication.getAppContext().getContentResolver();
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY,
                        ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String email = cursor.getString(1);
                if (email != null) friends.add(new Friend(name != null ? name : email, null, email));
            }
        }
        return friends;
    }

    public static List<Friend> getPhoneFriends() {
        List<Friend> friends = new ArrayList<>();
        ContentResolver resolver = MyApplication.getAppContext().getContentResolver();
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number != null) friends.add(new Friend(name != null ? name : number, number, null));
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
