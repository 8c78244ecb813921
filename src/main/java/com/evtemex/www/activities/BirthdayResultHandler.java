/*
 * Handles the last request of the birthday save. After a 200 status it returns the shown birthday
 * text and the constellation number to the caller and finishes the activity. Either kind of
 * failure dismisses the progress dialog and shows the HTTP status code.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

class BirthdayResultHandler extends JsonHttpResponseHandler {
    final SelectBirthdayActivity activity;
    final ProgressDialog dialog;

    BirthdayResultHandler(SelectBirthdayActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Routes the JSON failure variant into the string variant, so both failure paths behave
        // the same way.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(activity);
        // On any other status the dialog is already gone and the activity stays open with no
        // result set.
        if (parser.checkStatus(response) == 200) {
            String birth = activity.birthdayText.getText().toString();
            Intent backData = new Intent();
            backData.putExtra("birth", birth);
            // The constellation is the 1-based number stored by BirthdayDateChangedListener.
            backData.putExtra("constellation", activity.constellation);
            activity.setResult(Activity.RESULT_OK, backData);
            activity.finish();
        }
    }
}
