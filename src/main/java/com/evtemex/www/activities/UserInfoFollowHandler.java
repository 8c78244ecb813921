/*
 * On a parsed status of 200, marks the shown user as not blocked, hides the block view and shows
 * the non-friend layout. The progress dialog is dismissed on every outcome, and failures toast the
 * HTTP status.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoFollowHandler extends TextHttpResponseHandler {

	final UserInfoActivity activity;
	final ProgressDialog dialog;

	UserInfoFollowHandler(UserInfoActivity activity, ProgressDialog dialog) {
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

		// A failure or any other status leaves the blocked flag and both views as they were.
		if (activity.parser.parseStatus(arg2) == 200) {
			activity.blocked = false;
			activity.blockView.setVisibility(View.GONE);
			activity.notFriendLayout.setVisibility(View.VISIBLE);
		}
	}

}
