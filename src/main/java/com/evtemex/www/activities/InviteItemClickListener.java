/*
 * Maps the six rows of the invite list to actions, by position: contacts, Weibo friends, WeChat,
 * Moments, QQ and Qzone.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.AdapterView;

class InviteItemClickListener implements AdapterView.OnItemClickListener {
    final InviteFriendsActivity activity;

    InviteItemClickListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cases must follow the order of the adapter's label and icon arrays, or a row will
        // run another entry's action. Positions beyond 5 do nothing.
        switch (position) {
            case 0:
                activity.openContacts();
                break;
            case 1:
                activity.openWeiboFriends();
                break;
            case 2:
                activity.shareToWechat();
                break;
            case 3:
                activity.shareToMoments();
                break;
            case 4:
                activity.shareQQ();
                break;
            case 5:
                activity.shareToQzone();
                break;
            default:
                break;
        }
    }
}
