/*
 * Builds a Weibo share text from the selected friends and the ShareTemplate preferences, then
 * passes it with a picture URL to shareInvite.
 */
package com.evtemex.www.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evtemex.www.bean.WeiboFollowing;

// 分享按钮点击监听器
class WeiboShareClickListener implements View.OnClickListener {
	
	WeiboFriendsActivity activity;
	
	WeiboShareClickListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder();
		for (WeiboFollowing following : activity.selectedFriends) {
			// Each checked friend becomes an @mention followed by a space, for example "@a @b ",
			// and these come before the template text.
			if (following.isChecked())
				sb.append("@").append(following.getName()).append(" ");
		}
		SharedPreferences pref = activity.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE);
		String content = pref.getString("app_weibo_content", "推荐给你一个好玩的应用，它的名字叫扭乐。下载链接：http://www.app.example/special/app-all.html");
		String pic = pref.getString("app_weibo_pic", "http://static.app.example/bundles/webappindex/upload/img/5562f29bba54fapplogo.png");
		activity.shareInvite(sb.append(content).toString(), pic);
	}

}
