/*
 * Handles the reply to loading the blacklist. The progress dialog is dismissed on every outcome. A
 * failure toasts the HTTP status. A parsed status of 200 replaces the activity's customer list
 * with data.list and refreshes the adapter.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BlackListLoadHandler extends TextHttpResponseHandler {

	final BlackListActivity activity;
	final ProgressDialog dialog;

	BlackListLoadHandler(BlackListActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		dialog.dismiss();
		// For status 404 the toast text is the fixed prefix followed by "[404]".
		StringBuilder sb = new StringBuilder();
		sb.append("访问出错[");
		sb.append(arg0);
		sb.append("]");
		Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		dialog.dismiss();
		int code = ResponseStatusParser.create(activity).parseStatus(arg2);
		if (code == 200) {
			try {
				JSONObject obj = new JSONObject(arg2);
				String result = obj.getJSONObject("data")
						.getString("list");

				Type listType = new BlockedCustomerTypeToken(this).getType();

				ArrayList customers = activity.gson
						.fromJson(result, listType);
				// Clearing makes the result replace the old list instead of adding to it. A JSON
				// error is thrown before the clear, so it leaves the old list shown.
				activity.customers.clear();
				activity.customers.addAll(customers);
				activity.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
