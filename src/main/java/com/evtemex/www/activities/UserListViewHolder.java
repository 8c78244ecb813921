/*
 * Holds the avatar, nickname and description views of one user row, filled in by UserListAdapter.
 */
package com.evtemex.www.activities;

import android.widget.ImageView;
import android.widget.TextView;

// UserListAdapter 使用的视图持有类，用于帮助保持数据
class UserListViewHolder {
	UserListAdapter adapter;
	ImageView avatar;
	TextView nickname;
	TextView description;

	UserListViewHolder(UserListAdapter adapter) {
		this.adapter = adapter;
	}
}
