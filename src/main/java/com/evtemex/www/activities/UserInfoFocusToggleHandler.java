/*
 * Handles the reply to following or unfollowing the shown user. The progress dialog is dismissed
 * on every outcome, a failure toasts the status, and a parsed status of 200 flips the follow state
 * and its label.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoFocusToggleHandler extends TextHttpResponseHandler {

	final UserInfoActivity activity;
	final ProgressDialog dialog;

	UserInfoFocusToggleHandler(UserInfoActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		dialog.dismiss();
		StringBuilder sb = new StringBuilder();
		sb.append("访问出错[");
		sb.append(arg0);
		sb.append("]");
		Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		dialog.dismiss();

		if (activity.parser.parseStatus(arg2) == 200) {
			// The label is chosen from the old isMeFocused value before it is inverted below, so
			// after following, the button offers to unfollow, and the reverse.
			if (activity.userInfo.isMeFocused()) {
				activity.focusView.setText("关注");
			} else {
				activity.focusView.setText("取消关注");
			}
			activity.userInfo.setIsMeFocused(!activity.userInfo.isMeFocused());
		}
	}

}
