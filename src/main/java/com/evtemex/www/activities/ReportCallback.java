/*
 * Handles the reply to a topic report. The progress dialog is dismissed on every outcome, a
 * failure toasts the status and any body, and a parsed status of 200 toasts success.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class ReportCallback extends TextHttpResponseHandler {

	final TopicDetailActivity activity;
	final ProgressDialog dialog;

	ReportCallback(TopicDetailActivity activity, ProgressDialog dialog) {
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
		// A non-empty body is appended after a colon: status 500 with body "x" gives 访问出错[500]:x.
		// An empty or null body adds nothing.
		sb.append(TextUtils.isEmpty(arg2) ? "" : (":" + arg2));
		Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		dialog.dismiss();

		int code = activity.parser.parseStatus(arg2);
		if (code == 200) {
			Toast.makeText(activity, "举报成功", Toast.LENGTH_SHORT).show();
		}
	}

}
