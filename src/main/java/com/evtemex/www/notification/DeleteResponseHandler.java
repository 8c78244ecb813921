/*
 * Handles the JSON reply to a notification delete. The list entry is fixed when the handler is
 * created, at click time, from the listener's stored position; on a 200 status that entry is
 * removed from the fragment's list and the adapter is notified, and any outcome dismisses the
 * progress dialog.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class DeleteResponseHandler extends JsonHttpResponseHandler {
    final DeleteClickListener clickListener;
    final ProgressDialog dialog;
    /**
     * Captured as an object rather than an index, so later shifts of positions do not change which
     * entry gets removed.
     */
    private final Object item;
    DeleteResponseHandler(DeleteClickListener clickListener, ProgressDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
        // The stored position must still be inside the list when the click fires, or this lookup
        // throws.
        this.item = clickListener.adapter.fragment.notifications.get(clickListener.position);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        // Two failure overloads cover an error body that parsed as JSON and one that did not; both
        // dismiss the dialog and toast the HTTP status.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        dialog.dismiss();
        Toast.makeText(clickListener.adapter.fragment.getActivity(),
                "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        Toast.makeText(clickListener.adapter.fragment.getActivity(),
                "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject responseJSON) {
        super.onSuccess(statusCode, headers, responseJSON);
        dialog.dismiss();
        // A reply whose status is not 200 dismisses the dialog without a message and keeps the
        // entry.
        if (clickListener.adapter.fragment.parser.checkStatus(responseJSON) == 200) {
            Toast.makeText(clickListener.adapter.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

            // Removes the item captured when the delete was started, then notifies through the
            // adapter.
            clickListener.adapter.fragment.notifications.remove(item);
            clickListener.adapter.notifyDataSetChanged();
        }
    }
}
