/*
 * Handles the birthday save response. A 200 status moves the flow on to the activity's
 * constellation save, so that step starts only after the birthday is accepted. Failures dismiss
 * the dialog and show a toast with the HTTP status code.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

class BirthdaySaveHandler extends JsonHttpResponseHandler {
    final SelectBirthdayActivity activity;
    final ProgressDialog dialog;

    BirthdaySaveHandler(SelectBirthdayActivity activity, ProgressDialog dialog) {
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
        // Routes the JSON failure variant into the string variant so that both failure kinds are
        // handled the same way.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(activity);
        if (parser.checkStatus(response) == 200) {
            activity.saveConstellation();
        }
    }
}
