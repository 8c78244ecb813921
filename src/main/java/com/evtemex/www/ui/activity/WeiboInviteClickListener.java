package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evtemex.www.bean.WeiboFollowing;

/**
 * Title bar "邀请": posts the invite on Weibo mentioning every checked friend ("@a @b " ahead of the
 * saved template text and picture); with nobody checked the screen just closes.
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
        SharedPreferences pref = activity.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE);
        String content = pref.getString("app_weibo_content", "推荐给你一个好玩的应用，它的名字叫扭乐。下载链接：http://www.app.example/special/app-all.html");
        String pic = pref.getString("app_weibo_pic", "http://static.app.example/bundles/webappindex/upload/img/5562f29bba54fapplogo.png");
        activity.sendInvite(sb.append(content).toString(), pic);
    }
}
