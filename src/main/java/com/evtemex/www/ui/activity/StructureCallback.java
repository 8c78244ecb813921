package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.CompanyTag;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/structureList: keeps the companies (each with its series) and lists them in the
 * chooser.
 */
class StructureCallback extends StringCallback {

    final SetTagsActivity activity;

    StructureCallback(SetTagsActivity activity) {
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
                activity.companyTags = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                        new TypeToken<ArrayList<CompanyTag>>() {
                        }.getType());
                activity.showContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
