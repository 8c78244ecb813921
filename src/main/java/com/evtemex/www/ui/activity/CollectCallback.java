package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the information's favourite: marks it collected and floats the red star. LikeCallback
 * does the same for the like.
 */
class CollectCallback extends StringCallback {

    final InformationDetailActivity activity;

    CollectCallback(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) != 200) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        onAccepted();
    }

    void onAccepted() {
        activity.detail.setFavorited(true);
        activity.mCommentBar.setCollected(true);
        activity.playFloatAnimation(activity.iv_collect_red);
    }
}
