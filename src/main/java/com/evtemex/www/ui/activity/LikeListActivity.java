/*
 * Lists likes in a recycler view: getUrl returns the endpoint passed in the intent, and
 * onDataLoaded parses each response with Gson into the LikeRecyclerAdapter, either replacing the
 * items or appending them.
 */
package com.evtemex.www.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evtemex.www.R;
import com.evtemex.www.adapter.LikeRecyclerAdapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 *    like list
 */
public class LikeListActivity extends BaseRecyclerActivity {

    @Override
    public void initView() {
        // super.initView runs before the adapter and divider are set here.
        super.initView();

        setTitleRes(R.string.like_list);
        setLeftButton(R.drawable.back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setAdapter(new LikeRecyclerAdapter(this));
        // Divider with the message margin, color #efefef and the shared divider size.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_message_divider)
                .color(Color.parseColor("#efefef"))
                .sizeResId(R.dimen.divider_all)
                .build();
        addItemDecoration(itemDecoration);
    }

    @Override
    public String getUrl() {
        // Callers must pass the endpoint as the extra "url"; without it this returns null.
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void onDataLoaded(boolean clear, String response) {
        super.onDataLoaded(clear, response);
        Gson gson = getGson();
        // LikeListTypeToken supplies the list element type that Gson parses into.
        Type type = new LikeListTypeToken(this).getType();
        List list = gson.fromJson(response, type);
        // clear true means a fresh load that replaces the items; false appends a further page.
        if (clear) {
            getAdapter().setItems(list);
        } else {
            getAdapter().addItems(list);
        }

    }
}
