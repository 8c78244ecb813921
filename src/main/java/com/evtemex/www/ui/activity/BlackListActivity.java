/*
 * Shows the user's block list in the recycler screen it inherits. initView sets the title, the
 * back button and a BlackListAdapter, getUrl supplies the list endpoint, and onSuccess turns the
 * response's "list" array into objects for that adapter.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.BlackListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlackListActivity extends BaseRecyclerActivity {
    BlackListAdapter blackListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected synchronized void onSuccess(JSONObject resultJson) {
        super.onSuccess(resultJson);
        try {
            // Gson needs the type token's generic type to build the list elements. A missing
            // "list" key or a parse error is only printed, so the adapter keeps whatever data it
            // had.
            Type type = new BlackListTypeToken(this).getType();
            JSONArray contentArray = resultJson.getJSONArray("list");
            ArrayList contentList = (ArrayList) getGson().fromJson(contentArray.toString(), type);
            getAdapter().setData(contentList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/user/black/list", false);
    }

    @Override
    public void initView() {
        setTitleText("屏蔽列表");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        blackListAdapter = new BlackListAdapter(this);
        setAdapter(blackListAdapter);
    }
}
