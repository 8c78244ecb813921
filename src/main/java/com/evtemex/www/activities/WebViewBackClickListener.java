/*
 * Closes WebViewActivity when its back button is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

// 返回键点击监听器
class WebViewBackClickListener implements View.OnClickListener {
	WebViewActivity activity;
	
	WebViewBackClickListener(WebViewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
