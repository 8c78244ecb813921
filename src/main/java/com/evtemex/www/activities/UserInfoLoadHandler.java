/*
 * Loads the shown user's profile. On a parsed status of 200, the "data" field is parsed with Gson
 * into the activity's userInfo and the views are bound. The progress dialog is dismissed on every
 * outcome.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.UserMoreInfo;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoLoadHandler extends TextHttpResponseHandler {

	final UserInfoActivity activity;
	final ProgressDialog dialog;

	UserInfoLoadHandler(UserInfoActivity activity, ProgressDialog dialog) {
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
		// The body follows the bracket with no separator, so status 500 with body "x" gives
		// 访问出错[500]x.
		sb.append(TextUtils.isEmpty(arg2) ? "" : arg2);
		Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		dialog.dismiss();

		int code = activity.parser.parseStatus(arg2);
		if (code == 200) {
			try {
				JSONObject obj = new JSONObject(arg2);
				activity.userInfo = activity.gson.fromJson(obj.getString("data"),
						UserMoreInfo.class);
				// Gson returns null for a "data" of JSON null or empty text. Binding is then
				// skipped, but userInfo has already been overwritten with null.
				if (activity.userInfo != null) {
					activity.bindViews();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
