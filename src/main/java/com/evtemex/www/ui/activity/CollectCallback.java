package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the information's favourite or its removal: toggles the collected mark, floating the
 * red star when it is set. LikeCallback marks the like.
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
        boolean collected = !activity.detail.isFavorited();
        activity.detail.setFavorited(collected);
        activity.mCommentBar.setCollected(collected);
        if (collected) {
            activity.playFloatAnimation(activity.iv_collect_red);
        }
    }
}
