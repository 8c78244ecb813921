package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/list: shows the page's tags that are not selected yet as suggestions; an empty page
 * starts again at page 0.
 */
class TagListCallback extends StringCallback {

    final SetPersonTagsActivity activity;
    final ProgressDialog dialog;

    TagListCallback(SetPersonTagsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                ArrayList<Tag> tags = activity.gson.fromJson(json.getJSONObject("data").getString("list"),
                        new TypeToken<ArrayList<Tag>>() {
                        }.getType());
                if (tags.isEmpty() && activity.pageNo != 0) {
                    activity.pageNo = 0;
                    activity.loadTags();
                    return;
                }
                activity.defaultTagViews.clear();
                for (Tag tag : tags) {
                    if (!activity.containsTag(tag.getName())) {
                        TextView tv = (TextView) activity.inflater.inflate(R.layout.tv_tag, activity.mFlowLayout, false);
                        tv.setText(tag.getName());
                        // Background index 0 to 5, applied by refreshTagViews.
                        tv.setTag(new Random().nextInt(6));
                        activity.defaultTagViews.add(tv);
                    }
                }
                activity.mFlowLayout.removeAllViews();
                activity.refreshTagViews();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
