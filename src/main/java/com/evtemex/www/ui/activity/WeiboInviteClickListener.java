package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.bean.WeiboFollowing;

/**
 * Title bar "邀请": posts the invite on Weibo mentioning every checked friend ("@a @b " ahead of the
 * invite text and picture the invite page passed in); with nobody checked the screen just closes.
 */
class WeiboInviteClickListener implements View.OnClickListener {

    final WeiboFriendsActivity activity;

    WeiboInviteClickListener(WeiboFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        for (WeiboFollowing following : activity.friends) {
            if (following.isChecked()) {
                sb.append("@").append(following.getName()).append(" ");
            }
        }
        if (sb.length() == 0) {
            activity.finish();
            return;
        }
        String content = activity.getIntent().getStringExtra("content");
        String pic = activity.getIntent().getStringExtra("imgurl");
        activity.sendInvite(sb.append(content).toString(), pic);
    }
}
