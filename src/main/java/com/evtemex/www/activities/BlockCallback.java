/*
 * Handles the server reply to blocking a user from the topic screen. The progress dialog is
 * dismissed on every outcome, a failure toasts the HTTP status, and a body whose parsed status is
 * 200 shows a success toast.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class BlockCallback extends TextHttpResponseHandler {

	final TopicDetailActivity activity;
	final ProgressDialog dialog;

	BlockCallback(TopicDetailActivity activity, ProgressDialog dialog) {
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

		int code = activity.parser.parseStatus(arg2);
		// Other parsed statuses give no toast from this handler.
		if (code == 200) {
			Toast.makeText(activity, "屏蔽用户成功", Toast.LENGTH_SHORT).show();
		}
	}

}
