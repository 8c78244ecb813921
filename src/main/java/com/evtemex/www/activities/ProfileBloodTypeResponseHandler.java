/*
 * Completes a blood type update for EditProfileActivity: the dialog is dismissed on every outcome,
 * failures show a toast with the HTTP code, and only a JSON body with status 200 copies the code
 * into userInfo and redraws the profile list.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

class ProfileBloodTypeResponseHandler extends JsonHttpResponseHandler {
	final EditProfileActivity activity;
	final ProgressDialog progressDialog;
	/**
	 * The code sent with the request, kept so that success stores exactly that value.
	 */
	final int bloodType;

	ProfileBloodTypeResponseHandler(EditProfileActivity activity, ProgressDialog progressDialog, int bloodType) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.bloodType = bloodType;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		progressDialog.dismiss();
		Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// JSON error bodies take the same path as text ones, so dismissal and the toast happen
		// once either way.
		onFailure(statusCode, headers, (String) null, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		progressDialog.dismiss();
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.checkStatus(json);
		if (status == 200) {
			activity.userInfo.setBloodType(bloodType);
			activity.profileAdapter.notifyDataSetChanged();
		}
	}
}
