/*
 * Handles one page of gacha results for NiudanActivity. When refresh is false, the list is cleared
 * first, and errors or an empty page replace the list with the empty layout. When refresh is true,
 * rows are appended and errors only show a toast. Every response dismisses the progress dialog and
 * may update the activity's hasMore and loading flags.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GachaPageHandler extends TextHttpResponseHandler {

	final NiudanActivity activity;
	final ProgressDialog progressDialog;
	final boolean refresh;

	GachaPageHandler(NiudanActivity activity, ProgressDialog progressDialog, boolean refresh) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		progressDialog.dismiss();
		// loading is cleared here only while hasMore is false; otherwise the value set before the
		// request is kept.
		if (!activity.hasMore) {
			activity.loading = false;
		}
		if (refresh) {
			Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
		} else {
			// Status 0 shows the timeout text, and any other status shows the code, for example
			// "访问出错[500]".
			String msg = statusCode == 0 ? "获取数据超时，请刷新重试" : "访问出错["
					+ statusCode + "]";
			activity.emptyText.setText(msg);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		progressDialog.dismiss();
		int status = ResponseStatusParser.create(activity).parseStatus(responseString);
		// A parsed status other than 200 returns without touching the list or the paging flags.
		if (status != 200) {
			return;
		}
		try {
			JSONObject json = new JSONObject(responseString);
			JSONArray data = json.getJSONObject("data")
					.getJSONArray("list");
			if (data != null && data.length() != 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.emptyLayout.setVisibility(View.GONE);
				if (!refresh) {
					activity.gachas.clear();
				}
				// hasMore becomes true only for a short page. With pageSize 10, a page of 10 rows
				// sets it to false and a page of 7 rows sets it to true.
				activity.hasMore = data.length() >= activity.pageSize ? false : true;
				for (int i = 0; i < data.length(); i++) {
					// Each entry is read back as JSON text and mapped to a Gacha through Gson.
					String gachaString = data.getString(i);
					Gacha gacha = activity.gson.fromJson(gachaString, Gacha.class);
					activity.gachas.add(gacha);
				}
				activity.adapter.notifyDataSetChanged();
			} else {
				if (!refresh) {
					activity.emptyText.setText("当前没有扭蛋项目");
					activity.emptyLayout.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else {
					// An empty appended page keeps the current rows and sets hasMore to true.
					activity.hasMore = true;
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
