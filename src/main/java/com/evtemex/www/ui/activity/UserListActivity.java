/*
 * Lists either the users the current user follows (type 0) or the user's followers (type 1).
 * initView reads the type from the intent's "type" extra, and getUrl and onDataLoaded then use it.
 * onDataLoaded parses the response into a list and either replaces or extends the QuickAdapter's
 * items.
 */
package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.QuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserListActivity extends BaseRecyclerActivity {
    private int type;

    @Override
    public void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));
        setLeftButton(R.drawable.back, new UserListBackListener(UserListActivity.this));
        // type defaults to 0, so an intent without the extra shows the followed list.
        type = getIntent().getIntExtra("type", 0);
        setAdapter(new QuickAdapter(UserListActivity.this, type));
    }

    @Override
    protected void onDataLoaded(boolean r, String data) {
        Type type = new UserListType(UserListActivity.this).getType();
        ArrayList list = null;
        try {
            list = getGson().fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure or an empty body leaves an empty list. A refresh then clears the
        // adapter, and a load-more adds nothing.
        if (list == null) {
            list = new ArrayList();
        }
        QuickAdapter adapter = (QuickAdapter) getAdapter();
        ArrayList users = new ArrayList<>();
        if (this.type == 0) {
            //查看自己的关注
            for (int i = 0; i < list.size(); i++) {
                users.add(list.get(i));
            }
        } else if (this.type == 1) {
            //查看自己的粉丝
            for (int i = 0; i < list.size(); i++) {
                users.add(list.get(i));
            }
        }
        // When r is true the items are replaced (a refresh). When it is false they are appended
        // (the next page).
        if (r) {
            adapter.setItems(users);
        } else {
            adapter.addItems(users);
        }
    }

    @Override
    public String getUrl() {
        // Any type other than 0 or 1 yields an empty URL.
        String url = "";
        if (type == 0) {
            url =  ApiUrls.buildUrl(UserListActivity.this,"/user/focus/list",false);
        } else if (type == 1) {
            url =  ApiUrls.buildUrl(UserListActivity.this,"/user/fans/list",false);
        }
        return url;
    }
}
