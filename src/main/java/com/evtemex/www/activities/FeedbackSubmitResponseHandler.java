/*
 * Receives the feedback submission response: the progress dialog is dismissed on every outcome,
 * failures show a toast, and the screen closes only when the body parses to status 200.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class FeedbackSubmitResponseHandler extends TextHttpResponseHandler {
	final FeedbackActivity activity;
	final ProgressDialog progressDialog;

	FeedbackSubmitResponseHandler(FeedbackActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		progressDialog.dismiss();
		// A status code of 0 means no HTTP response arrived, so the network error text is shown
		// instead of a code.
		if (statusCode == 0) {
			Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		progressDialog.dismiss();
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.parseStatus(responseString);
		// Any other parsed status leaves the screen open with the entered feedback, so it can be
		// sent again.
		if (status == 200) {
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
