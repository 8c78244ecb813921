/*
 * Shows the current user's collected topics in a two-column vertical staggered grid. getUrl builds
 * the list address from the session's user id. onDataLoaded parses the response as a list of
 * collect records, unwraps each record's target topic and shows those topics. Tapping a topic
 * opens the article detail with its id and grid position under request code 1. When that screen
 * returns RESULT_OK, the row at the returned position is dropped if the article was deleted or
 * unfavored.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cundong.recyclerview.ExStaggeredGridLayoutManager;
import com.evtemex.www.R;
import com.evtemex.www.adapter.SquareNewestAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.MineTopicCollect;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.SpaceItemDecoration;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 我的收藏列表
 *
 */
public class FavorListActivity extends BaseRecyclerActivity {

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.collect);
        setLeftButton(R.drawable.back_small, new FavorBackClickListener(this));
        // Two spans, vertical orientation; the same layout setup appears in the group content
        // screen.
        setAdapter(new SquareNewestAdapter(this), new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_4)));
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String response) {
        Type type = new MineCollectListTypeToken(this).getType();
        ArrayList<MineTopicCollect> topics = getGson().fromJson(response, type);
        ArrayList<Topic> articles = new ArrayList<>();
        // Only the target topic of each record is kept, in response order, so adapter positions
        // match record positions.
        for (MineTopicCollect collect : topics) {
            articles.add(collect.getTarget());
        }
        // Replaces the whole list whether or not isRefresh is set.
        getAdapter().setItems(articles);
    }

    @Override
    protected void onItemClick(View view, int position) {
        Topic topic = (Topic) getAdapter().getItem(position);
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("position", position);
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(intent, 1);
    }

    @Override
    public String getUrl() {
        return ApiUrls.getFavorListUrl(this, UserSession.getInstance().getUserId(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // -1 means the result carried no position, and then nothing is removed.
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                // Defaults to true, so a result without the flag keeps the item. For example,
                // deleted=false and favor=false removes the row; deleted=false with favor missing
                // keeps it.
                boolean favor = data.getBooleanExtra("favor", true);
                if (deleted || !favor) { //delete article, or make unfavorite
                    getAdapter().removeItem(position);
                }
            }
        }
    }
}
