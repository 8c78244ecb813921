/*
 * Deletes one notification from the server when its row's delete button is tapped. Offline it only
 * shows a no-network toast; otherwise it shows a progress dialog and sends a DELETE to the
 * notification's URL, leaving the result to DeleteResponseHandler, which reads this listener's
 * adapter and position.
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

class DeleteClickListener implements View.OnClickListener {
    final NotificationSwipeAdapter adapter;
    final Notification notification;
    /**
     * Row index at bind time; DeleteResponseHandler uses it to pick the list entry to remove.
     */
    final int position;

    DeleteClickListener(NotificationSwipeAdapter adapter, Notification notification, int position) {
        this.adapter = adapter;
        this.notification = notification;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
            Toast.makeText(adapter.fragment.getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiUrls.getNotificationUrl(adapter.fragment.getActivity(),
                    notification.getID());
            ProgressDialog dialog = DialogUtils.showProgressDialog(adapter.fragment.getActivity(), null);
            // No request parameters are needed because the notification ID is part of the URL.
            HttpHelper.delete(url, null, new DeleteResponseHandler(this, dialog));
        }
    }
}
