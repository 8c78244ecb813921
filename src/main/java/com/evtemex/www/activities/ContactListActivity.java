/*
 * Lists the contacts on the device that have a phone number, and offers back and SMS actions
 * through the title bar buttons. onCreate first creates the contacts list, then wires the views,
 * then reads the contacts provider. Reading fills the list and only afterwards attaches
 * ContactListAdapter. onActivityResult reports a sent message with a toast.
 */
package com.evtemex.www.activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.R;
import com.evtemex.www.bean.Contact;

import java.util.ArrayList;

public class ContactListActivity extends BaseActivity {

    /**
     * readContacts reads these columns by position, so reordering the array needs matching changes
     * to its getString and getLong indices.
     */
    private static final String[] contactColumns =
            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,//display name 0
                    ContactsContract.CommonDataKinds.Phone.NUMBER,//number 1
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,//photo_id 2
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,};//contact_id 3

    private ListView listView;
    ArrayList<Contact> contacts;

    /**
     * Must run before readContacts, which sets the adapter on listView.
     */
    private void initViews() {
        setLeftClickListener(new ContactListBackClickListener(this));
        setRightClickListener(new ContactListSmsClickListener(this));
        listView = (ListView) findViewById(R.id.conflict_listview);
        listView.setOnItemClickListener(new ContactListItemClickListener(this));
    }

    private void readContacts() {
        // The phone data URI returns one row per phone number, so a contact with two numbers
        // appears twice in the list. If the query returns null, no adapter is set and the list
        // stays empty.
        Cursor cursor = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactColumns, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if(!TextUtils.isEmpty(number)){
                    String name = cursor.getString(0);
                    Long photoId = cursor.getLong(2);
                    Long contactId = cursor.getLong(3);
                    Uri uri;

                    // A positive photo ID only decides whether a photo exists; the URI itself is
                    // built from the contact ID.
                    if(photoId > 0)
                        uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                    else
                        uri = null;

                    Contact contact = new Contact();
                    // Stores the whole URI, e.g. "content://com.android.contacts/contacts/42", or ""
                    // when there is no photo.
                    contact.setAvatar(uri==null?"":uri.toString());
                    contact.setName(name);
                    // Dashes and spaces are removed, so "138-0000 1111" becomes "13800001111".
                    contact.setPhone(number.replace("-","").replace(" ",""));
                    contacts.add(contact);
                }
            }

            // The adapter is attached once, after all rows have been added to contacts.
            listView.setAdapter(new ContactListAdapter(this));
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK shows the toast. A cancelled result or any other code
        // is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Toast.makeText(this, "短信发送成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_contact_list);
        // Must exist before readContacts adds rows to it.
        contacts = new ArrayList<>();
        initViews();
        readContacts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ContactListActivity");
        MobclickAgent.onResume(this);
    }
}
