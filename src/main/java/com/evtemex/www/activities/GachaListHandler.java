/*
 * Response handler for the user's gacha list. Every response dismisses the progress dialog.
 * Failures toast the HTTP status and any body. A parsed status of 200 appends each entry of
 * data.list to activity.awards and refreshes the adapter.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GachaListHandler extends TextHttpResponseHandler {

	final MyGachaActivity activity;
	final ProgressDialog progressDialog;

	GachaListHandler(MyGachaActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		progressDialog.dismiss();
		Toast.makeText(activity, "访问出错[" + statusCode + "]" + (responseString == null ? "" : responseString), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		progressDialog.dismiss();
		// Any status other than 200 returns here and leaves the list unchanged.
		int status = ResponseStatusParser.create(activity).parseStatus(responseString);
		if (status != 200) {
			return;
		}
		try {
			JSONObject json = new JSONObject(responseString);
			JSONArray data = json.getJSONObject("data")
					.getJSONArray("list");
			if (data != null) {
				for (int i = 0; i < data.length(); i++) {
					JSONObject gacha = data.getJSONObject(i);
					// Entries are appended and nothing is cleared, so two responses of 10 entries
					// each leave 20 items.
					activity.awards.add(gacha);
				}
			}
			// The adapter is refreshed after the loop, so the grid redraws once per response.
			activity.adapter.notifyDataSetChanged();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
