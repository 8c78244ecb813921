package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.FileUtils;

import org.apache.http.Header;

class TopicPostHandler extends TextHttpResponseHandler {
    final TagsActivity activity;
    final ProgressDialog dialog;

    TopicPostHandler(TagsActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Example: 512 of 2048 bytes written shows 25. The division is done in float, so a
        // totalSize of 0 does not throw: 0/0 gives NaN, which casts to 0.
        dialog.setProgress((int)(bytesWritten * 100f / totalSize));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        int status = activity.parser.parseStatus(responseString);
        if(status == 200){
            Toast.makeText(activity, "话题发布成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.sendBroadcast(new Intent("com.evtemex.www.refresh"));
            // The upload files and the draft are removed only after a 200 status, so a failed post
            // keeps both.
            FileUtils.deleteDir(activity.uploadDir);
            SharedPreferences sp = activity.getSharedPreferences("PostTopic", Context.MODE_PRIVATE);
            sp.edit().remove("postcontent").commit();
        }
    }
}
