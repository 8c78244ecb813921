/*
 * Handles the response to a draw request: on parsed status 200 it reads the award and both
 * remaining counts from the data object into GachaActivity, then refreshes the count display and
 * plays the opening animation. Failures show a toast with the HTTP code.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.GachaAward;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GachaAwardResponseHandler extends TextHttpResponseHandler {
	final GachaActivity activity;

	GachaAwardResponseHandler(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		ResponseStatusParser parser = ResponseStatusParser.create(activity);
		int status = parser.parseStatus(responseString);
		if (status == 200) {
			try {
				JSONObject json = new JSONObject(responseString);
				json = json.getJSONObject("data");
				// The award field is itself a JSON string, decoded with the activity's Gson
				// instance.
				activity.award = activity.gson.fromJson(json.getString("award"), GachaAward.class);
				activity.oneDayGachaLeft = json.getInt("oneDayGachaLeft");
				activity.gachaLeft = json.getInt("gachaLeft");
				activity.updateDrawCount();
				activity.playOpenAnimation();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
