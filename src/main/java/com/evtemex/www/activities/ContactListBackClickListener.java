/*
 * Closes ContactListActivity when its back button is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

// 返回键点击监听器
class ContactListBackClickListener implements View.OnClickListener {
	ContactListActivity activity;
	
	ContactListBackClickListener(ContactListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
