/*
 * Stores the share template list fetched for the current gacha: on parsed status 200 the raw list
 * string and the fetch time are saved in shared preferences under keys suffixed with the gacha ID,
 * the three share rotation indices are reset, and the list is parsed into the activity. The dialog
 * closes on every outcome; failures are otherwise silent.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GachaTemplateResponseHandler extends TextHttpResponseHandler {
	final GachaActivity activity;
	final ProgressDialog progressDialog;

	GachaTemplateResponseHandler(GachaActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		progressDialog.dismiss();
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.parseStatus(responseString);
		if (status == 200) {
			try {
				JSONObject json = new JSONObject(responseString);
				json = json.getJSONObject("data");
				String listStr = json.getString("list");
				SharedPreferences.Editor editor = activity.sharedPrefs.edit();
				// Example: gacha ID 7 gives the keys template7 and lastUpdateTime7.
				editor.putString("template" + activity.gacha.getID(), listStr);
				editor.putLong("lastUpdateTime" + activity.gacha.getID(), System.currentTimeMillis());
				editor.commit();
				// The indices return to 0 so each rotation starts at the first entry of the new
				// list instead of at a position left over from the old one.
				activity.weiboIndex = 0;
				activity.wechatIndex = 0;
				activity.qzoneIndex = 0;
				activity.parseShareTemplates(listStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
