package com.evtemex.www.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Reply of an Alipay order for the auction (paytype 2): builds and signs the Alipay order from the
 * server's order number and price, pays it off the main thread and hands the result string to
 * the screen's handler (what 1).
 */
class ZfbPayCallback extends StringCallback {

    final PayActivity activity;

    ZfbPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handleError(-1, -1, e);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            JSONObject data = json.getJSONObject("data");
            String title = activity.prize_name.getText().toString();
            String orderInfo = activity.buildAlipayOrderInfo(title, title,
                    data.optString("payprice"), data.getString("payorderID"));
            String sign = activity.rsaSign(orderInfo);
            if (sign == null) { // no key in config/PayKeys: the order can't be signed, so no payment starts
                return;
            }
            sign = URLEncoder.encode(sign, "UTF-8");
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + activity.initLayout();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String result = new PayTask(activity).pay(payInfo, true);
                    Message msg = activity.handler.obtainMessage(MessageHandler.ALIPAY_RESULT, result);
                    activity.handler.sendMessage(msg);
                }
            }).start();
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
