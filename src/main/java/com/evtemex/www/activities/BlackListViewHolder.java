/*
 * Caches the avatar and nickname views of one black-list row, so BlackListAdapter looks them up
 * once per inflated row.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

/**
 * 用于显示的辅助类
 */
class BlackListViewHolder {
	BlackListAdapter adapter;
	ImageView avatar;
	TextView name;
	View view;
	
	public BlackListViewHolder(BlackListAdapter adapter, View v) {
		this.adapter = adapter;
		view = v;
		avatar = (ImageView) view.findViewById(R.id.avatar_image);
		name = (TextView) view.findViewById(R.id.nickname_text);
	}
}
