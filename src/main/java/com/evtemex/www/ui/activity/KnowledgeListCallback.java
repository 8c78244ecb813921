package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.KnowledgeAdapter;
import com.evtemex.www.bean.KnowledgeDetail;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a knowledge category's list (data.list): the entries of the current tab's category are
 * shown in the list.
 */
class KnowledgeListCallback extends StatusCallback<KnowledgeActivity> {

    KnowledgeListCallback(KnowledgeActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handleError(-1, -1, e);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String list = json.getJSONObject("data").getJSONArray("list").toString();
        List<KnowledgeDetail> all = activity.getGson().fromJson(list,
                new TypeToken<List<KnowledgeDetail>>() {
                }.getType());
        int categoryId = activity.categoryIds.get(activity.tabhost.getCurrentTab());
        final List<KnowledgeDetail> details = new ArrayList<>();
        for (KnowledgeDetail detail : all) {
            if (detail.getType() == categoryId) {
                details.add(detail);
            }
        }
        KnowledgeAdapter adapter = new KnowledgeAdapter(activity, details);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                activity.startActivity(new Intent(activity, KnowledgeDetailActivity.class).putExtra("id", details.get(position).getID()));
            }
        });
        activity.recyclerView.setAdapter(adapter);
    }
}
