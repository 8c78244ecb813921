package com.evtemex.www.ui.activity;

import com.evtemex.www.adapter.KnowledgeAdapter;
import com.evtemex.www.bean.KnowledgeDetail;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a knowledge category's list (data.list): the entries of the current tab's category are
 * shown in the list.
 */
class KnowledgeListCallback extends StringCallback {

    final KnowledgeActivity activity;

    KnowledgeListCallback(KnowledgeActivity activity) {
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
            String list = json.getJSONObject("data").getJSONArray("list").toString();
            List<KnowledgeDetail> all = activity.getGson().fromJson(list,
                    new TypeToken<List<KnowledgeDetail>>() {
                    }.getType());
            int categoryId = activity.categoryIds.get(activity.tabhost.getCurrentTab());
            List<KnowledgeDetail> details = new ArrayList<>();
            for (KnowledgeDetail detail : all) {
                if (detail.getType() == categoryId) {
                    details.add(detail);
                }
            }
            activity.recyclerView.setAdapter(new KnowledgeAdapter(activity, details));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
