/*
 * Closes WeiboFriendsActivity when its back button is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

// 返回键点击监听器
class WeiboFriendsBackClickListener implements View.OnClickListener {

	WeiboFriendsActivity activity;
	
	WeiboFriendsBackClickListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
