/*
 * Shows one video category's detail page. initView reads the category ID from the intent and sets
 * a 4-column grid on the RecyclerView, getUrl builds the request from that ID, and onSuccess
 * parses the "list" array into VideoDetail items. The header takes its title and summary from the
 * first item before the list is reversed. The reversed list then fills a column of title TextViews
 * and the grid adapter, whose clicks open PlayActivity with that item's url. onNewIntent keeps
 * videoId in step with a re-delivered intent.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.VideoDetailAdapter;
import com.evtemex.www.bean.VideoDetail;
import com.evtemex.www.widget.GridLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailActivity extends BaseActivity {
    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_script)
    TextView tv_script;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.recycle)
    RecyclerView recycle;


    private String title;
    private String imgUrl;
    List<String> labels = new ArrayList<>();
    /**
     * Gains one string index per item on every onSuccess call and is not cleared there, so a
     * second response appends another run starting at "0".
     */
    List<String> indices = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            Type type = new VideoDetailListType(VideoDetailActivity.this).getType();
            JSONArray jsonArray = response.getJSONArray("list");
            final List<VideoDetail> videoDetails = getGson().fromJson(jsonArray.toString(),type);
            // Read before Collections.reverse below, so the header reflects the server's first
            // item, not its last.
            VideoDetail detail = videoDetails.get(0);
            tv_name.setText(detail.title);
            tv_script.setText(detail.getSummary());
            // A non-null imgUrl is used in place of the first type image of that item.
            if (imgUrl!=null) {
                Glide.with(VideoDetailActivity.this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().centerCrop().into(iv_img);
            }else {
                Glide.with(VideoDetailActivity.this).load(detail.getTypeImgs()[0]).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().centerCrop().into(iv_img);
            }
            // Reverses in place. For example, items A, B, C become C, B, A, and both the title
            // rows and the adapter positions follow this reversed order.
            Collections.reverse(videoDetails);
            for(int i=0;i<videoDetails.size();i++) {
                indices.add(""+i);
                TextView textView = new TextView(VideoDetailActivity.this);
                textView.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                textView.setText(videoDetails.get(i).title);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll_all.addView(textView,layoutParams);
            }

            VideoDetailAdapter adapter = new VideoDetailAdapter(VideoDetailActivity.this, videoDetails);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same reversed videoDetails list that the adapter holds,
                    // so position 0 plays the server's last item.
                    startActivity(new Intent(VideoDetailActivity.this, PlayActivity.class).putExtra("url", videoDetails.get(position).url));
                }
            });
            recycle.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private int videoId = 0;
    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        setTitleText(title);
        setLeftButton(R.drawable.back,new VideoDetailBackListener(VideoDetailActivity.this));
        // videoId defaults to 0 when the intent has no "id" extra, and getUrl uses it as it is.
        videoId = getIntent().getIntExtra("id", 0);
        GridLayout gridLayoutManager = new GridLayout(VideoDetailActivity.this,4);
        recycle.setLayoutManager(gridLayoutManager);

    }
    @Override
    public String getUrl() {
        return ApiUrls.getVideoDetailUrl(VideoDetailActivity.this,videoId);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从最新的intent中读取值
        setIntent(intent);
        // Only videoId is refreshed here. The title set in initView is left as it was.
        videoId = getIntent().getIntExtra("id", 0);
    }


}
