/*
 * Shows video categories. getUrl supplies the list endpoint, and onSuccess parses the "list" array
 * into VideoType objects. It then installs a new VideoListAdapter over them and mirrors them into
 * videoTypes. onItemClick reads videoTypes by position and opens VideoDetailActivity with the
 * category's title, ID, summary and first image.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.VideoListAdapter;
import com.evtemex.www.bean.VideoType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends BaseRecyclerActivity {
    /**
     * Must hold the same items in the same order as the adapter, because click positions index
     * into it.
     */
    private List<VideoType> videoTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(VideoActivity.this,VideoDetailActivity.class);
        intent.putExtra("title",videoTypes.get(position).name);
        intent.putExtra("id",videoTypes.get(position).ID);
        // The key is spelled "summery", and the receiver must read that exact key.
        intent.putExtra("summery",videoTypes.get(position).summary);
        intent.putExtra("imgurl",videoTypes.get(position).imgs[0]);
        startActivity(intent);
    }

    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        Type type = new VideoTypeListType(VideoActivity.this).getType();
        try {
            JSONArray jsonArray = response.getJSONArray("list");
            List<VideoType> list = getGson().fromJson(jsonArray.toString(), type);
            VideoListAdapter adapter = new VideoListAdapter(VideoActivity.this,list);
            setAdapter(adapter);
            // Cleared and then refilled, so categories from an earlier response do not remain
            // after a reload.
            videoTypes.clear();
            videoTypes.addAll(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitleText("视频");
        setLeftButton(R.drawable.back, new VideoBackListener(VideoActivity.this));
    }

    @Override
    public String getUrl() {
        return ApiUrls.getVideoListUrl(VideoActivity.this);
    }


}
