/*
 * Lists the current user's threads, fetched from the per-user threads URL built from the session's
 * user id. onDataLoaded parses each response with Gson, replacing the rows on a refresh and
 * appending them otherwise. onActivityResult removes a row that another screen reports as deleted.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.evtemex.www.R;
import com.evtemex.www.adapter.MyThreadsAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Lists the current user's threads.
 */
public class MyThreadsActivity extends BaseRecyclerActivity {

  private MyThreadsAdapter adapter;

  @Override public void initView() {
    super.initView();

    setTitleRes(R.string.thread);
    setLeftButton(R.drawable.back_small, new MyThreadsBackListener(this));
    adapter = new MyThreadsAdapter(this);
    setAdapter(adapter);
  }

  @Override protected void onDataLoaded(boolean isRefresh, String data) {
    Type type = new ThreadListType(this).getType();
    ArrayList items = (ArrayList) getGson().fromJson(data, type);
    if (isRefresh) {
      adapter.replaceItems(items);
    } else {
      adapter.appendItems(items);
    }
  }

  @Override
  public String getUrl() {
    return ApiUrls.buildUserThreadsUrl(this, UserSession.getInstance().getUserId(this));
  }

  /**
   * Acts only on request code 0 with RESULT_OK, a position other than the -1 default and deleted
   * set to true. Example: position 4 with deleted true removes row 4, while a missing position or
   * deleted false leaves the list unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      int position = data.getIntExtra("position", -1);
      if (position != -1) {
        boolean deleted = data.getBooleanExtra("deleted", false);
        if (deleted) {
          adapter.removeItem(position);
        }
      }
    }
  }
}
