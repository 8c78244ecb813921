/*
 * Finishes a notification delete for the liked-notifications list. Each of the three failure
 * callbacks (string, JSON object and JSON array bodies) dismisses the progress dialog and shows
 * the HTTP status in a toast. A success reply is checked with the fragment's parser, and only a
 * status of 200 removes the bound notification and refreshes the adapter.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the DELETE reply for SwipeNotificationDeleteListener.
 */
class SwipeNotificationDeleteHandler extends JsonHttpResponseHandler {

    final SwipeNotificationDeleteListener parent;
    final ProgressDialog dialog;

    public SwipeNotificationDeleteHandler(SwipeNotificationDeleteListener deleteClickListener, ProgressDialog dialog) {
        this.parent = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        Toast.makeText(parent.adapter.fragment.getActivity(), "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        dialog.dismiss();
        Toast.makeText(parent.adapter.fragment.getActivity(), "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        dialog.dismiss();
        Toast.makeText(parent.adapter.fragment.getActivity(), "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dialog.dismiss();
        // When the parser's status is anything other than 200, the dialog closes with no toast and
        // the row stays in place.
        int status = parent.adapter.fragment.parser.checkStatus(response);
        if (status == 200) {
            Toast.makeText(parent.adapter.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            // Removes the notification the row was bound to, then redraws the list.
            parent.adapter.fragment.notifications.remove(parent.notification);
            // Notifying the adapter re-binds the visible rows, so each delete listener is rebuilt
            // with the notification now at its position.
            parent.adapter.notifyDataSetChanged();
        }
    }
}
