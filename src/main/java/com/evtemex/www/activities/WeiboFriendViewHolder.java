/*
 * Caches the checkbox, avatar, name and description views of one Weibo friend row for
 * WeiboFriendsAdapter.
 */
package com.evtemex.www.activities;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

// 用于帮助保持数据的视图持有类
class WeiboFriendViewHolder {
	WeiboFriendsActivity activity;
	CheckBox checkBox;
	ImageView avatar;
	TextView name;
	TextView description;

	WeiboFriendViewHolder(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

}
