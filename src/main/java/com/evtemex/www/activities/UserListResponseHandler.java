/*
 * Handles the text reply to a user-list page request and updates UserListActivity. A failure shows
 * the status in a toast and replaces the list with the empty layout. On status 200, data.list is
 * parsed with Gson into FollowFans. The new page replaces the items on refresh and is appended on
 * load-more. Any other status shows the server's msg.
 */
package com.evtemex.www.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.FollowFans;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 数据加载回应处理器
class UserListResponseHandler extends TextHttpResponseHandler {
	boolean refresh;
	UserListActivity activity;

	UserListResponseHandler(UserListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		Toast.makeText(
				activity,
				"访问出错[" + statusCode + "]"
						+ (TextUtils.isEmpty(responseString) ? "" : responseString),
				Toast.LENGTH_SHORT).show();
		activity.refreshLayout.setRefreshing(false);
		activity.emptyText.setText("访问出错[" + statusCode + "]");
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.refreshLayout.setVisibility(View.GONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		if (activity.DEBUG)
			System.out.println(responseString);
		activity.refreshLayout.setRefreshing(false);
		try {
			// A JSONException anywhere below is printed and shown as a toast; the views keep their
			// last state.
			int resultCode = ResponseStatusParser.create(activity).parseStatus(
					responseString);
			// The body is parsed a second time to reach data.list and msg; a malformed body throws
			// into the catch below.
			JSONObject json = new JSONObject(responseString);
			if (resultCode == 200) {
				Type type = new FollowFansTypeToken(this).getType();
				String jsonStr = json.getJSONObject("data").getString("list");
				ArrayList<FollowFans> items = (ArrayList<FollowFans>) activity.gson
						.fromJson(jsonStr, type);
				// A load-more reply clears noMoreData, so the scroll listener may ask for the next
				// page again.
				if (!refresh)
					activity.noMoreData = false;
				if (items != null) {
					if (items.size() == 0) {
						// An empty first page hides the list and shows a hint that depends on
						// listType.
						if (refresh) {
							// 列表类型 0 为关注列表
							if (activity.listType == 0)
								activity.hintView.setText(activity
										.getString(R.string.txt_not_focused_any));
							else
								activity.hintView.setText(activity
										.getString(R.string.txt_not_have_any_fans));
							activity.hintView.setVisibility(View.VISIBLE);
							activity.refreshLayout.setVisibility(View.GONE);
						} else {
							// An empty load-more sets loading to true, which stops the scroll
							// listener's second check from asking again.
							activity.loading = true;
							Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						activity.refreshLayout.setVisibility(View.VISIBLE);
						activity.hintView.setVisibility(View.GONE);
						activity.emptyLayout.setVisibility(View.GONE);
						// Refresh clears the old items before adding. For example, 20 shown plus a
						// page of 20 gives 20 on refresh and 40 on load-more.
						if (activity.items == null) {
							activity.items = items;
						} else {
							if (refresh) {
								activity.items.clear();
							}
							activity.items.addAll(items);
						}
						// The adapter is created and attached once; later pages only notify it,
						// because it reads activity.items directly.
						if (activity.adapter == null) {
							activity.adapter = new UserListAdapter(activity);
							activity.listView.setAdapter(activity.adapter);
						} else {
							activity.adapter.notifyDataSetChanged();
						}
					}
				}
			} else {
				String msg = json.getString("msg");
				if (TextUtils.isEmpty(msg)) {
					msg = "获取" + activity.title + "数据失败";
				}
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "获取" + activity.title + "数据失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
