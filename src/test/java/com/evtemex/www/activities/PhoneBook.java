package com.evtemex.www.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The phone's contacts: the phone numbers a test inserts, each as a contact of its own. */
public class PhoneBook extends ContentProvider {

    private final List<ContentValues> phones = new ArrayList<>();

    /** Puts the provider on the phone with the names and numbers given in pairs. */
    static void with(String... nameAndNumber) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, nameAndNumber[i]);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, nameAndNumber[i + 1]);
            org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < phones.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = projection[c].equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? i + 1 : phones.get(i).get(projection[c]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        phones.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(phones.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
