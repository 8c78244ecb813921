/*
 * Handles the text response of a notification list request for NotificationLikeFragment. Both
 * outcomes dismiss the progress dialog and clear the busy state of the request; on a 200 status
 * the entries under data.list are parsed with the fragment's Gson, appended or used to replace the
 * list, and the adapter is notified. A failure only shows a toast with the HTTP status code.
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

class NotificationResponseHandler extends TextHttpResponseHandler {
    final NotificationLikeFragment fragment;
    final ProgressDialog dialog;
    /**
     * Holds the isLoadMore value from loadNotifications: true appends and clears the loading flag,
     * false replaces the list and stops the pull-refresh spinner.
     */
    final boolean isRefresh;
    NotificationResponseHandler(NotificationLikeFragment fragment,
                                ProgressDialog dialog, boolean isRefresh) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.isRefresh = isRefresh;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        // The dialog is dismissed on this path too, so a failed load does not leave it open.
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();

        if(isRefresh) {
            fragment.loading = false;
        } else {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          String responseString) {
        dialog.dismiss();
        if(isRefresh) {
            fragment.loading = false;
        } else {
            fragment.refreshLayout.setRefreshing(false);
        }
        // The status is read from the body by the fragment's parser; anything other than 200 keeps
        // the list as it was and shows nothing.
        if (fragment.parser.parseStatus(responseString) == 200) {
            // Clearing waits until a 200 reply, so a failed refresh keeps the old rows visible.
            if (!isRefresh && fragment.notifications.size() != 0) {
                fragment.notifications.clear();
            }

            try {
                JSONObject root = new JSONObject(responseString);
                JSONObject dataObj = root.getJSONObject("data");
                // Expects {"data": {"list": [...]}}. Another shape throws JSONException, which is
                // printed, and the adapter is still notified of the list as it stands.
                JSONArray dataArray = dataObj.getJSONArray("list");

                if (dataArray.length() == 0) {
                    // Example: a load-more moved page from 1 to 2 and page 2 came back empty, so
                    // page returns to 1 and the next load-more requests page 2 again.
                    fragment.page--;
                }
                for (int i = 0; i < dataArray.length(); i++) {
                    // Each element is read back as a JSON string and mapped onto a Notification by
                    // Gson.
                    String notificationJson = dataArray.getString(i);
                    Notification notification = fragment.gson.fromJson(
                            notificationJson, Notification.class);
                    fragment.notifications.add(notification);
                }

                fragment.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
