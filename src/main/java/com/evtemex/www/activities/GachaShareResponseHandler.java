package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's reply to a share report. The progress dialog is closed in both outcomes,
 * and a status-200 reply updates the remaining draw count.
 */
class GachaShareResponseHandler extends TextHttpResponseHandler {
	final GachaActivity activity;
	final ProgressDialog dialog;

	GachaShareResponseHandler(GachaActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable)
	{
		dialog.dismiss();
		// The toast shows the HTTP status code inside brackets.
		Toast.makeText(activity, "分享回调出错[" + statusCode + "]",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString)
	{
		dialog.dismiss();
		// The application status comes from the response body, separate from the HTTP statusCode.
		int statusFlag = ResponseStatusParser.create(activity).parseStatus(responseString);
		if (statusFlag == 200) {
			JSONObject obj;
			try {
				obj = new JSONObject(responseString).getJSONObject("data");
				// gachaLeft must be set before updateDrawCount so the display reads the new value.
				// A JSON error skips both, and the count stays as it was.
				activity.gachaLeft = obj.getInt("gachaLeft");
				activity.updateDrawCount();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
