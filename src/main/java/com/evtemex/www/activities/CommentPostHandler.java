/*
 * Handles the server reply to posting a topic comment. Both callbacks clear the activity's
 * isSending flag and dismiss the progress dialog. A failed request shows the HTTP status in a
 * toast, and a 200 status returns the server's new comment count to the caller and closes the
 * screen.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CommentPostHandler extends TextHttpResponseHandler{
    final TopicCommentActivity activity;
    final ProgressDialog dialog;

    CommentPostHandler(TopicCommentActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // isSending is reset here and at the start of onSuccess, so it is cleared whichever
        // callback arrives.
        activity.isSending = false;
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        activity.isSending = false;
        try {
            // Any status other than 200 falls through with no message, leaving the comment screen
            // open.
            int status = ResponseStatusParser.create(activity).parseStatus(responseString);
            if(status == 200){
                JSONObject jsonObject = new JSONObject(responseString);
                // Example: data.commentCount = 5 is sent back as the "commentCount" extra with
                // RESULT_OK. If the field is missing, a JSONException is thrown and only printed,
                // and the screen stays open.
                int commentCount = jsonObject.getJSONObject("data").getInt("commentCount");
                Intent intent = new Intent();
                intent.putExtra("commentCount",commentCount);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
