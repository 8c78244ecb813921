/*
 * Lists the phone's contacts that have a number and offers an invite button. initView reads the
 * phone rows from the contacts provider into Contact objects, hands them to a ContactListAdapter
 * and adds the invite action. onActivityResult shows a toast when request 0 comes back with
 * RESULT_OK.
 */
package com.evtemex.www.ui.activity;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.adapter.ContactListAdapter;
import com.evtemex.www.bean.Contact;

import java.util.ArrayList;

public class ContactListActivity extends BaseRecyclerActivity {

    /**
     * The column order fixes the indexes readContacts reads: 0 is the name, 1 the number, 2 the
     * photo id and 3 the contact id.
     */
    private final static String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };
    /**
     * Holds one entry per phone row, so a contact with two numbers appears twice.
     */
    ArrayList<Contact> contacts = new ArrayList<>();

    @TargetApi(23)
    private void readContacts() {
        // The Phone table is queried with no selection and no sort order, so every row is returned
        // in provider order.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //得到手机号码
                String number = cursor.getString(1);
                // Rows with a null or empty number are dropped, so every kept entry has a phone.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                //得到联系人名称
                String name = cursor.getString(0);
                //得到联系人头像ID
                Long photoId = cursor.getLong(2);
                //得到联系人ID
                Long contactId = cursor.getLong(3);
                Uri avatarUri = null;
                // A photo id of 0 means the contact has no photo, and the avatar stays "".
                // Otherwise the contact's URI is built and kept whole, e.g.
                // "content://com.android.contacts/contacts/42".
                if (photoId > 0) {
                    avatarUri = ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI, contactId);
                }
                Contact contact = new Contact();
                contact.setAvatar(avatarUri == null ? "" : avatarUri.toString());
                contact.setName(name);
                // Dashes and spaces are stripped, so "12-34 56" becomes "123456".
                contact.setPhone(number.replace("-", "").replace(" ", ""));
                contacts.add(contact);
            }
            // The adapter is built once, after the loop, with the full list. If the cursor is
            // null, no adapter is set.
            ContactListAdapter adapter = new ContactListAdapter(this, contacts);
            setAdapter(adapter);
            cursor.close();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void initView() {
        setTitleText("联系人");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        readContacts();
        // The invite button is added after the list has been read.
        setRightTextButton("邀请", new InviteClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK shows the success toast. Any other result is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Toast.makeText(ContactListActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
        }
    }
}
