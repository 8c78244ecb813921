/*
 * Handles the server reply to a nickname change made in ChangeNicknameActivity. Each outcome first
 * dismisses the progress dialog. A failure shows the HTTP status in a toast, and a success is
 * checked with ResponseStatusParser. Only status 200 returns the submitted nickname and closes the
 * activity; any other status leaves the screen open.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 修改昵称请求回应处理器
 */
class ChangeNicknameResponseHandler extends JsonHttpResponseHandler {
	final ChangeNicknameActivity activity;
	final ProgressDialog dialog;
	final String nickname;
	
	ChangeNicknameResponseHandler(ChangeNicknameActivity activity, ProgressDialog progressDialog, String nickname) {
		this.activity = activity;
		this.dialog = progressDialog;
		this.nickname = nickname;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		dialog.dismiss();
		Toast.makeText(activity, "访问出错[" + statusCode + "]",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// A failure with a JSON body is routed to the string overload, so both kinds of failure
		// dismiss the dialog and show the same toast.
		onFailure(statusCode, headers, (String) null, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		dialog.dismiss();
		int resultCode = ResponseStatusParser
				.create(activity).checkStatus(response);
		if (resultCode == 200) {
			Intent intent = new Intent();
			// The nickname returned is the one captured when the request was sent, not a value
			// read from the response.
			intent.putExtra("nickname", nickname);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
