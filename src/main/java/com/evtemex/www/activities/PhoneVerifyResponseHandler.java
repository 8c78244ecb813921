/*
 * Handles the reply to a phone verification request made from the phone login screen. On status
 * 200 it shows a toast, returns the phone number to the caller as an OK result with a phone extra,
 * and closes the screen. Other statuses only dismiss the progress dialog. HTTP failures show the
 * status code in a toast.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class PhoneVerifyResponseHandler extends TextHttpResponseHandler {

    final PhoneLoginActivity activity;

    final ProgressDialog dialog;

    final String phone;

    PhoneVerifyResponseHandler(PhoneLoginActivity activity, ProgressDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
        dialog.dismiss();

        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        dialog.dismiss();

        ResponseStatusParser statusParser =
                ResponseStatusParser.create(activity);

        if (statusParser.parseStatus(response) == 200) {
            Toast.makeText(activity,  "手机号验证成功", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            // The result is set before finish so the caller receives it in onActivityResult.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
