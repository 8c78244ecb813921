/*
 * Finishes a nickname change for EditProfileActivity: the dialog always closes, failures show a
 * toast with the HTTP code, and a parsed status of 200 redraws the profile list.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class ProfileNicknameResponseHandler extends TextHttpResponseHandler {
	final EditProfileActivity activity;
	final ProgressDialog progressDialog;

	ProfileNicknameResponseHandler(EditProfileActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		progressDialog.dismiss();
		Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		progressDialog.dismiss();
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.parseStatus(responseString);
		if (status == 200) {
			// Nothing is written to userInfo here, so the row shows whatever nickname the activity
			// already holds.
			activity.profileAdapter.notifyDataSetChanged();
		}
	}
}
