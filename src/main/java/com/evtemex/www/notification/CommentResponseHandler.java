/*
 * Handles the text response of a notification list request for NotificationCommentFragment. Both
 * outcomes dismiss the progress dialog and clear whichever busy state the request started; on a
 * 200 status the notifications under data.list are parsed with the fragment's Gson and either
 * appended or used to replace the list, then the adapter is notified. A failure only shows a toast
 * with the HTTP status code.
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

class CommentResponseHandler extends TextHttpResponseHandler {
    final NotificationCommentFragment fragment;
    final ProgressDialog dialog;
    /**
     * True makes the response append to the list and clear the fragment's loading flag; false
     * replaces the list and stops the pull-refresh spinner.
     */
    final boolean isRefresh;
    CommentResponseHandler(NotificationCommentFragment fragment,
                           ProgressDialog dialog, boolean isRefresh) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.isRefresh = isRefresh;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        // Dismissed first so the dialog closes on the failure path as well as on success.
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
        // The status is read from the body by the fragment's parser; any value other than 200
        // leaves the list untouched with no message.
        if (fragment.parser.parseStatus(responseString) == 200) {
            // The old list is cleared only once a 200 response has arrived, so a failed refresh
            // keeps the current entries on screen.
            if (!isRefresh && fragment.notifications.size() != 0) {
                fragment.notifications.clear();
            }

            try {
                JSONObject root = new JSONObject(responseString);
                // Expects {"data": {"list": [...]}}. Any other shape throws JSONException, which
                // is printed, and the adapter is still notified of the list as it stands.
                JSONObject dataObj = root.getJSONObject("data");
                JSONArray dataArray = dataObj.getJSONArray("list");

                if (dataArray.length() == 0) {
                    // An empty page undoes one step of pageNo, so the counter keeps pointing at
                    // the last page that had data.
                    fragment.pageNo--;
                }
                for (int i = 0; i < dataArray.length(); i++) {
                    // Each element is read back as a JSON string and mapped onto a Notification by
                    // Gson.
                    String notificationJson = dataArray.getString(i);
                    Notification notification = fragment.gson.fromJson(
                            notificationJson, Notification.class);
                    fragment.notifications.add(notification);
                }

                fragment.notificationAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.notificationAdapter.notifyDataSetChanged();
            }
        }
    }
}
