package com.evtemex.www.ui.activity;

import android.content.Intent;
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
        // The invite text the invite page passed in, with the user's code in it.
        String content = activity.getIntent().getStringExtra("content");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("address", sb.toString());
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivityForResult(intent, 0);
    }
}
