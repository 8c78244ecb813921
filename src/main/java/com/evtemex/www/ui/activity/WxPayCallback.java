package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a WeChat order for the auction (paytype 1): hands the order to WeChat's pay screen.
 * The result comes back from WeChat, not here.
 */
class WxPayCallback extends StatusCallback<PayActivity> {

    WxPayCallback(PayActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handleError(-1, -1, e);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid", data.optString("payorderID"));
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.packageValue = data.optString("package", "Sign=WXPay");
        req.sign = data.optString("sign");
        activity.wxApi.sendReq(req);
    }
}
