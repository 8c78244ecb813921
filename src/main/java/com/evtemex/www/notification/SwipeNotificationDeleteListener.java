/*
 * Starts the delete of one liked notification from its swipe row. With no network only a toast
 * appears. Otherwise a progress dialog is shown and an HTTP DELETE goes to the notification's URL,
 * and SwipeNotificationDeleteHandler closes the dialog and removes the row on a 200 status.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.bean.Notification;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;

class SwipeNotificationDeleteListener implements View.OnClickListener {

    final SwipeNotificationAdapter adapter;
    final Notification notification;
    final int position;

    public SwipeNotificationDeleteListener(SwipeNotificationAdapter adapter, Notification notification, int i) {
        this.adapter = adapter;
        this.notification = notification;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
            Toast.makeText(adapter.fragment.getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The notification's ID from bind time picks the URL, not the row position.
            String url = ApiUrls.getNotificationUrl(adapter.fragment.getActivity(), notification.getID());
            ProgressDialog dialog = DialogUtils.showProgressDialog(adapter.fragment.getActivity(), null);
            HttpHelper.delete(url, null, new SwipeNotificationDeleteHandler(this, dialog));
        }
    }
}
