/*
 * Lists events in the recycler view that BaseRecyclerActivity supplies, using the "/activity/list"
 * path for its URL. Each JSON response is parsed into EventDetail items. On a refresh those items
 * replace the adapter's contents; otherwise they are appended as a further page. Tapping a row
 * opens EventDetailActivity for that event.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.EventRecyclerAdapter;
import com.evtemex.www.bean.EventDetail;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @方法说明: 赛事列表界面
 */
public class EventListActivity extends BaseRecyclerActivity {

    Dialog progressDialog;

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.event);
        setLeftButton(R.drawable.back, new EventListBackListener(this));
        setRightImageButton(R.drawable.eventhelp, new EventHelpClickListener(this));
        setAdapter(new EventRecyclerAdapter(this));
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_search_result_topic_list_item)
                .sizeResId(R.dimen.event_list_divider)
                .build());
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String json) {
        super.onDataLoaded(isRefresh, json);
        // The anonymous TypeToken subclass keeps the generic List<EventDetail> type, which Gson
        // needs to build EventDetail elements instead of plain maps.
        Type listType = new TypeToken<List<EventDetail>>() {
        }.getType();
        List<EventDetail> events = getGson().fromJson(json, listType);

        // A refresh replaces every shown item; any other load adds the new page after the items
        // already in the adapter.
        if (isRefresh) {
            getAdapter().setItems(events);
        } else {
            getAdapter().addItems(events);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/activity/list", false);
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        EventRecyclerAdapter adapter = (EventRecyclerAdapter) getAdapter();
        EventDetail item = (EventDetail) adapter.getItem(position);
        int id = item.getID();
        String name = item.getName();
        // Only the id and the name are passed, as an int extra "id" and a String extra "name".
        Intent intent = new Intent(EventListActivity.this, EventDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
