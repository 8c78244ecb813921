package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evtemex.www.bean.Contact;

import butterknife.internal.DebouncingOnClickListener;

/**
 * "邀请" on two screens. ContactListActivity's title bar: opens the SMS app addressed to the
 * checked contacts (joined with ";"); the result comes back under request code 0.
 * InviteFriendActivity's view bound by its $$ViewBinder ('method invite'): calls invite().
 */
class InviteClickListener extends DebouncingOnClickListener {

    final ContactListActivity contactActivity;
    final InviteFriendActivity target;

    InviteClickListener(ContactListActivity activity) {
        this.contactActivity = activity;
        this.target = null;
    }

    InviteClickListener(InviteFriendActivity$$ViewBinder binder, InviteFriendActivity target) {
        this.contactActivity = null;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        if (target != null) {
            target.invite();
            return;
        }
        ContactListActivity activity = contactActivity;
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
