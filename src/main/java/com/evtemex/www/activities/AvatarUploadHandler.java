/*
 * Receives the result of the avatar POST made by AvatarUploadRunnable. It reports the result
 * through the activity's uploading flag, which the runnable reads before it decides whether to
 * send the nickname request.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class AvatarUploadHandler extends TextHttpResponseHandler {
    final AvatarUploadRunnable uploader;
    final ProgressDialog dialog;

    AvatarUploadHandler(AvatarUploadRunnable uploader, ProgressDialog dialog) {
        this.uploader = uploader;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(uploader.activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
        // Clearing the flag stops the nickname step from running after a failed avatar upload.
        uploader.activity.uploading = false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(uploader.activity);
        // Only a parsed status of 200 sets the flag. Any other status leaves it as it was.
        if (parser.parseStatus(responseString) == 200) {
            uploader.activity.uploading = true;
        }
    }
}
