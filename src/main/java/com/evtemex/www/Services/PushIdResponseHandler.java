/*
 * Handles the server's reply to the push ID upload that SetPushIDService starts, and stops that
 * service once the reply arrives. Both failure forms, text body or JSON error, stop the service
 * without checking a status.
 */
package com.evtemex.www.Services;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PushIdResponseHandler extends JsonHttpResponseHandler {
    final SetPushIDService service;

    PushIdResponseHandler(SetPushIDService service) {
        super();
        this.service = service;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        service.stopSelf();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        service.stopSelf();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // The service is passed to the parser as its context, and the status check runs before
        // stopSelf is called.
        ResponseStatusParser.create(service).checkStatus(response);
        service.stopSelf();
    }
}
