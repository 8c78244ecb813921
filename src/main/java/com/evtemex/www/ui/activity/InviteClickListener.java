package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evtemex.www.bean.Contact;

/**
 * Title bar "邀请": opens the SMS app addressed to the checked contacts (joined with ";"); the result
 * comes back under request code 0.
 */
class InviteClickListener implements View.OnClickListener {

    final ContactListActivity activity;

    InviteClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StringBuilder sb = new StringBuilder();
        for (Contact contact : activity.contacts) {
            if (contact.isChecked()) {
                sb.append(contact.getPhone()).append(";");
            }
        }
        // A saved template overrides the built-in message body.
        SharedPreferences pref = activity.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE);
        String content = pref.getString("app_sms_content", "推荐给你一个好玩的应用，它的名字叫扭乐。下载链接：http://www.app.example/special/app-all.html");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("address", sb.toString());
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivityForResult(intent, 0);
    }
}
