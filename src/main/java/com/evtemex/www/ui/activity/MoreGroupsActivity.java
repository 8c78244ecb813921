/*
 * Lists groups in a two-column grid, loaded from /circle/list with types=103, and opens
 * GroupContentActivity for a tapped group. onDataLoaded uses Gson to parse each JSON response into
 * Group objects. A refresh replaces the adapter's items and any other load appends them.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.MoreGroupsAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreGroupsActivity extends BaseRecyclerActivity {

  @Override public int getLayoutId() {
    return R.layout.activity_more_groups;
  }

  @Override public void initView() {
    super.initView();
    setTitleRes(R.string.more);
    setLeftButton(R.drawable.back_small, new MoreGroupsBackListener(this));
    setAdapter(new MoreGroupsAdapter(this), new GridLayoutManager(this, 2));
  }

  @Override protected void onDataLoaded(boolean isRefresh, String data) {
    Type type = new GroupListType(this).getType();
    ArrayList<Group> groups = getGson().fromJson(data, type);

    // A refresh discards the rows already shown, while a later page is added after them.
    BaseRecyclerAdapter adapter = getAdapter();
    if (isRefresh) {
      adapter.replaceItems(groups);
    } else {
      adapter.appendItems(groups);
    }
  }

  /**
   * The cast to Group holds because onDataLoaded only ever puts Group objects into the adapter.
   */
  @Override protected void onItemClick(View view, int position) {
    Group group = (Group) getAdapter().getItem(position);

    Intent intent = new Intent(this, GroupContentActivity.class);
    intent.putExtra("name", group.getTag());
    // The group's tag is passed as "name" and its ID as "id".
    intent.putExtra("id", group.getID());
    startActivity(intent);
  }

  @Override public String getUrl() {
    return ApiUrls.buildUrl(this, "/circle/list");
  }

  @Override public Map<String, String> getRequestParams() {
    Map<String, String> map = new HashMap<>();
    map.put("types", "103");
    return map;
  }
}
