/*
 * Completes a sex update for EditProfileActivity: the dialog is dismissed on every outcome,
 * failures show a toast with the HTTP code, and only a JSON body with status 200 stores the sent
 * value in userInfo and redraws the list.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

class ProfileSexResponseHandler extends JsonHttpResponseHandler {
	final EditProfileActivity activity;
	final ProgressDialog progressDialog;
	/**
	 * The value sent with the request, kept so that success stores exactly that value.
	 */
	final int sex;

	ProfileSexResponseHandler(EditProfileActivity activity, ProgressDialog progressDialog, int sex) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.sex = sex;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		progressDialog.dismiss();
		Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// JSON error bodies are routed into the text overload, so both failure kinds dismiss the
		// dialog and toast once.
		onFailure(statusCode, headers, (String) null, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		progressDialog.dismiss();
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.checkStatus(json);
		if (status == 200) {
			// Row 6 of ProfileItemAdapter then reads this value as an index into R.array.old_sex.
			activity.userInfo.setSex(sex);
			activity.profileAdapter.notifyDataSetChanged();
		}
	}
}
