package com.evtemex.www.service;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Ends the background report: the reply carries nothing the app uses, so the service stops
 * whichever way the request ends.
 */
class BackgroundRunningCallback extends StringCallback {
    final BackgroundService service;

    BackgroundRunningCallback(BackgroundService service) {
        this.service = service;
    }

    @Override
    public void onError(Request request, Exception e) {
        service.stopSelf();
    }

    @Override
    public void onResponse(String response) {
        service.stopSelf();
    }
}
