/*
 * Handles the reply to a verification code request. On status 200 it tells the user the code was
 * sent and starts the countdown on the activity's tableView. Other statuses only close the
 * progress dialog, and HTTP failures show the status code in a toast.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class SendCodeResponseHandler extends TextHttpResponseHandler {

    final PhoneLoginActivity activity;

    final ProgressDialog dialog;

    SendCodeResponseHandler(PhoneLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
        dialog.dismiss();

        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        dialog.dismiss();

        int responseStatus = activity.parser.parseStatus(response);

        if (responseStatus == 200) {
            Toast.makeText(activity,  "验证码已发出，请稍后", Toast.LENGTH_SHORT).show();

            // The countdown starts only after the server confirms with status 200.
            activity.tableView.startCountdown();
        }
    }

}
