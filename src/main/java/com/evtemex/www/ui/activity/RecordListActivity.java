/*
 * Shows the current user's records in a two-column grid whose first cell is a create tile. Loaded
 * pages, requested with type=1, replace the adapter's data on refresh and are appended otherwise.
 * Tapping the tile opens the photo picker for a new record. Tapping a record opens its detail, and
 * when that detail returns deleted with a position, the record is removed.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.RecordRecyclerAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordListActivity extends BaseRecyclerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square_newest;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.record);
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter(new RecordRecyclerAdapter(this),new GridLayoutManager(this,2));
        showDivider = false;
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String data) {
        Type listType = new TopicListType(this).getType();
        ArrayList<Topic> topics = getGson().fromJson(data, listType);
        RecordRecyclerAdapter adapter = (RecordRecyclerAdapter) getAdapter();
        if(isRefresh){
            adapter.setData(topics);
        }else {
            adapter.addData(topics);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.getRecordListUrl(this, UserSession.getInstance().getUserId(this));
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Grid positions count the create tile, so record items are offset by one: position 3
        // shows adapter item 2.
        if(position == 0){
            Intent intent = new Intent(this, NewlePhotoPickerActivity.class);
            intent.putExtra("post_type", 1);
            startActivity(intent);
        }else {
            RecordRecyclerAdapter adapter = (RecordRecyclerAdapter) getAdapter();
            Topic topic = adapter.getItem(position-1);
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("id", topic.getID());
            intent.putExtra("type", 1);
            // The grid position goes out here and comes back in the result extras, where
            // onActivityResult subtracts the tile again.
            intent.putExtra("position", position);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String,String> params = new HashMap<>();
        params.put("type", String.valueOf(1));
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored.
        if (data == null) {
            return;
        }
        // -1 means no position was returned. Removal subtracts one for the create tile, so the
        // grid, whose positions count that tile, is redrawn whole.
        int position = data.getIntExtra("position", -1);
        boolean delete = data.getBooleanExtra("deleted", false);
        // Both a position and the deleted flag are needed; any other result leaves the grid as it
        // is.
        if (position != -1 && delete) {
            getAdapter().removeItem(position - 1);
            getAdapter().notifyDataSetChanged();
        }
    }
}
