/*
 * Handles the server reply to deleting a topic. On a 200 status it shows a success toast, returns
 * RESULT_OK with "deleteTopic" true and the activity's position, and finishes the detail screen.
 * Any other status leaves the screen open without a message.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class TopicDeleteHandler extends TextHttpResponseHandler{
    final TopicDetailActivity activity;
    final ProgressDialog dialog;

    TopicDeleteHandler(TopicDetailActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        // Example: a 500 status with body "error" shows "访问出错[500]:error", while a null or empty
        // body shows only "访问出错[500]".
        Toast.makeText(activity, "访问出错[" + statusCode + "]" + (TextUtils.isEmpty(responseString) ? "" : ":" + responseString), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        int status = activity.parser.parseStatus(responseString);
        if(status == 200){
            //删除成功
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("deleteTopic",true);
            // The activity's position is returned along with the deleteTopic flag, so the result
            // names which entry was removed.
            intent.putExtra("position",activity.position);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }
}
