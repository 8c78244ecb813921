package com.evtemex.www.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event's header request: loads the header image and the rules image behind the question mark.
 */
class ActivityImageCallback extends StringCallback {

    final EventActivity activity;

    ActivityImageCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                JSONObject data = json.getJSONObject("data");
                Glide.with(activity).load(data.getString("img")).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.titleImage);
                // The rules are an image shown in the question dialog.
                activity.questionText = data.getString("question");
                Glide.with(activity).load(activity.questionText).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.dialogImage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
