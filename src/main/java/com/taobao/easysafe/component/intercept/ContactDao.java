/*
 * Turns the phone rows of the contacts provider into ContactInfo objects, one per number, so a
 * contact with two numbers appears twice.
 */
package com.taobao.easysafe.component.intercept;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (needs READ_CONTACTS).
 */
public class ContactDao {

    /**
     * Every phone number in the contacts with its display name; empty when none can be read.
     */
    public static List<ContactInfo> queryContacts(Context context) {
        List<ContactInfo> contacts = new ArrayList<ContactInfo>();
        // Only name and number are projected, so column 0 is the name and column 1 the number, as
        // read below.
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
        // The query may give no cursor, for example when the provider is unavailable, and then the
        // list stays empty.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                contacts.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row fails.
            cursor.close();
        }
        return contacts;
    }
}
