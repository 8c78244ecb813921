package com.evtemex.www.service;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Stops the service whichever way the upload ends, so it does not stay running after one upload.
 */
class PushIdCallback extends StringCallback {
    final SetPushIDService service;

    PushIdCallback(SetPushIDService service) {
        this.service = service;
    }

    @Override
    public void onError(Request request, Exception e) {
        service.stopSelf();
    }

    @Override
    public void onResponse(String response) {
        // The status only decides whether the server's message is shown; the service stops either
        // way.
        ResponseStatusParser.create(service).parseStatus(response);
        service.stopSelf();
    }
}
