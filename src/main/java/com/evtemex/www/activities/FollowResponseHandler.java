/*
 * Receives the response to the follow request sent from RecommendActivity, and always dismisses
 * the progress dialog first.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

/**
 * Handles the follow request. On parsed status 200 it confirms with a toast, then continues
 * through goHome.
 */
class FollowResponseHandler extends TextHttpResponseHandler {
    final RecommendActivity activity;
    final ProgressDialog dialog;

    FollowResponseHandler(RecommendActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        // A failed request shows the HTTP status code and stays on the recommendation screen, so
        // the user can retry or cancel.
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(activity);
        if (parser.parseStatus(responseString) == 200) {
            Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
            activity.goHome();
        }
    }
}
