/*
 * Runs a points-exchange screen with a two-column grid of exchange items that the base recycler
 * loads from getUrl. initView builds the grid, inflates a header from layout_score_head, looks up
 * its name, level, score and avatar views, and wires its links to the record, earn-points and rule
 * screens. It then calls loadScore, which sends a GET to the user's points endpoint and hands the
 * reply to PointsCallback. onDataLoaded parses each page with ScoreTypeToken and either replaces
 * or appends the adapter's rows.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.ExchangeHomeRecycleAdapter;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.widget.MyLevelBar;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreActivity extends BaseRecyclerActivity {

    Handler handler = new Handler();

    /**
     * Kept so that onItemClick can read a prize id by position; the same instance is passed to
     * setAdapter.
     */
    ExchangeHomeRecycleAdapter adapter;

    View headView;
    TextView userNameView;
    ImageView userLevelIcon;
    TextView scoreView;
    MyLevelBar levelBar;
    ImageView avatarView;
    TextView levelNameView;
    TextView exchangeRecordView;
    TextView getScoreView;
    ImageView ruleIcon;
    int index;

    private void loadScore() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // When offline, no request is sent and the failure is reported through the base
            // handleError.
            handleError(-3, -1, null);
        } else {
            // The path is USER_PATH, then the session's user id, then "/points"; the params map
            // stays empty.
            String url =
                    ApiUrls.buildUrl(this, ApiUrls.USER_PATH + "/" + UserSession.getInstance().getUserId(this) + "/points", false);
            Map<String, String> params = new HashMap<>();
            new OkHttpRequest.Builder().url(url).params(params).get(new PointsCallback(this));
        }
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText("积分兑换");
        setLeftButton(R.drawable.back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ExchangeHomeRecycleAdapter(this);

        // The span count of 2 lays out the exchange items two per row.
        setAdapter(adapter, new GridLayoutManager(this, 2));

        // The header is inflated with mRecyclerView as parent but not attached, so its layout
        // params fit the list without adding it there.
        headView = getLayoutInflater().inflate(R.layout.layout_score_head, mRecyclerView, false);

        userNameView = (TextView) headView.findViewById(R.id.tv_user_name);
        userLevelIcon = (ImageView) headView.findViewById(R.id.iv_user_lv);
        scoreView = (TextView) headView.findViewById(R.id.tv_score);
        levelBar = (MyLevelBar) headView.findViewById(R.id.mylevelbar);
        avatarView=(ImageView)headView.findViewById(R.id.user_avatar);
        levelNameView=(TextView)headView.findViewById(R.id.tv_lv_name);
        exchangeRecordView = (TextView) headView.findViewById(R.id.tv_exchange_record);
        getScoreView =(TextView) headView.findViewById(R.id.tv_getscore);
        ruleIcon =(ImageView)headView.findViewById(R.id.iv_rule);

        exchangeRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    openRecord();
            }
        });

        getScoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEarnScore();
            }
        });
        ruleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScoreRule();
            }
        });
        // Runs last, after every header view has been found, so PointsCallback has all of them
        // available.
        loadScore();
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String content) {
        super.onDataLoaded(isRefresh, content);

        Type type = new ScoreTypeToken(ScoreActivity.this).getType();

        // The token supplies the element type Gson uses for this raw ArrayList.
        ArrayList list = getGson().fromJson(content,type);

        // When isRefresh is true the new rows replace the existing ones. Otherwise they are
        // appended to them.
        if (isRefresh) {
            getAdapter().setData(list);
        }else {
            getAdapter().addData(list);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.getScoreUrl(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ExchangeDetailActivity.class);
        // The prize id comes from the adapter by position, so it always matches the row drawn at
        // that spot.
        intent.putExtra("ID", adapter.getPrizeId(position));
        startActivity(intent);
    }

    public void openRecord(){
        startActivity(new Intent(ScoreActivity.this, RecordActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    public void openEarnScore(){
        startActivity(new Intent(ScoreActivity.this, EarnScoreActivity.class));
    }

    public void openScoreRule(){
        // The rule page URL is built from the API base URL and opened in PlayActivity under a
        // fixed title.
        String url = ApiUrls.getBaseUrl()+"/static/pointsAwardRule.html";
        Intent intent= new Intent(this,PlayActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title","积分规则");
        startActivity(intent);
    }

}
