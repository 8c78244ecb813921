/*
 * Handles the server reply to saving the user's tags. On a 200 status it returns the comma-joined
 * activity.tagsText to the caller as the "tags" extra with RESULT_OK and closes the screen. Any
 * other status leaves the screen open silently, and a failed request shows the HTTP status code in
 * a toast.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class TagsSubmitHandler extends TextHttpResponseHandler{
    final TagsActivity activity;
    final ProgressDialog dialog;

    TagsSubmitHandler(TagsActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(activity);
        int status = parser.parseStatus(responseString);
        if(status == 200){
            Intent intent = new Intent();
            // Example: a tagsText of "A,B" reaches the caller as the "tags" extra with the value
            // "A,B".
            intent.putExtra("tags",activity.tagsText);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }
}
