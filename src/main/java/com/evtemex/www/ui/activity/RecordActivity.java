/*
 * Lists the current user's points-award exchange records in the RecordAdapter set up in initView.
 * getUrl gives the address of that user's exchange list, and onSuccess turns each response's list
 * array into records for the adapter.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.RecordAdapter;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordActivity extends BaseRecyclerActivity {

    ArrayList<String> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }


    @Override
    protected synchronized void onSuccess(JSONObject data) {
        super.onSuccess(data);
        try {
            Type listType = new ExchangeRecordListType(this).getType();
            JSONArray dataList = data.getJSONArray("list");
            List list = getGson().fromJson(dataList.toString(), listType);
            getAdapter().addData(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("兑换记录");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter(new RecordAdapter(this));
    }

    @Override
    public String getUrl() {
        int userId = UserSession.getInstance().getUserId(this);
        // For user id 42 the path is USER_PATH/42/pointsAward/exchange/list followed by the common
        // parameters, then made absolute by buildFullUrl.
        String urlString = ApiUrls.USER_PATH + "/" + userId + "/pointsAward/exchange/list" + ApiUrls.getCommonParams(this, true);
        return ApiUrls.buildFullUrl(this, urlString);
    }
}
