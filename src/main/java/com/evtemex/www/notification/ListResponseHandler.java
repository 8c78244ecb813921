/*
 * Handles the notification list reply for NotificationOtherFragment. The refresh field holds the
 * constructor's append argument: true for a load-more request and false for a full reload. In
 * either outcome the dialog is dismissed and the matching busy state ends: loadingMore for appends
 * and the pull-to-refresh spinner for reloads. A status of 200 then fills notifications from
 * data.list and notifies the adapter.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Notification;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListResponseHandler extends TextHttpResponseHandler {

    final NotificationOtherFragment fragment;
    final ProgressDialog dialog;
    final boolean refresh;

    ListResponseHandler(NotificationOtherFragment fragment, ProgressDialog dialog, boolean append) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.refresh = append;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();

        if (refresh) {
            fragment.loadingMore = false;
        } else {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();

        if (refresh) {
            fragment.loadingMore = false;
        } else {
            fragment.refreshLayout.setRefreshing(false);
        }

        int status = fragment.responseParser.parseStatus(responseString);
        if (status == 200) {
            // A reload empties the list before parsing, so page 0 replaces what was shown. An
            // append keeps the existing rows and adds the new page after them.
            if (!refresh) {
                if (fragment.notifications.size() != 0) {
                    fragment.notifications.clear();
                }
            }
            try {
                JSONObject jsonObjectRoot = new JSONObject(responseString);
                JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");
                JSONArray jsonArray = jsonObjectData.getJSONArray("list");
                if (jsonArray.length() == 0) {
                    Toast.makeText(fragment.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    // An empty page undoes the pageNo increment made by loadNotifications, so the
                    // next load-more asks for the same page again. For example, if page 2 comes
                    // back empty, pageNo drops back to 1.
                    fragment.pageNo--;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.getString(i);
                    // Each array element is taken as a JSON string and parsed by Gson into a
                    // Notification.
                    Notification n = fragment.gson.fromJson(json, Notification.class);
                    fragment.notifications.add(n);
                }
                fragment.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error, the rows cleared or added before the failure stay as they are,
                // and the adapter is still notified so that the view matches the list.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
