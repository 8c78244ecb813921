/*
 * Shows the block list. On every resume it checks the network, shows a progress dialog and sends a
 * GET request, and BlackListLoadHandler receives the response together with that dialog. The list
 * view is wired to BlackListAdapter and an item click listener once, in onCreate. The
 * package-private customers list, Gson instance and image options are set up there before the
 * adapter is created.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.bean.BlockedCustomer;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class BlackListActivity extends BaseActivity {

    private ListView listView;
    BlackListAdapter adapter;
    ArrayList<BlockedCustomer> customers;
    Gson gson;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    private void loadBlackList() {

        // Without a network it only shows a toast and returns, so no dialog opens and the list
        // keeps its current contents.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String url = ApiUrls.buildUrl(this, "/user/black/list", false);
        ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在获取黑名单信息");
        HttpHelper.get(url, null, new BlackListLoadHandler(this, dialog));
    }

    private void initList() {
        listView = (ListView) findViewById(R.id.conflict_listview);
        adapter = new BlackListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BlackListItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        setLeftClickListener(new BlackListCloseListener(this));

        gson = new Gson();
        // Must exist before initList creates the adapter.
        customers = new ArrayList<>();

        imageLoader = ImageLoader.getInstance();
        // Avatars get corners rounded by 25dp converted to pixels, which is 50px on a screen with
        // density 2.0. They show the default avatar while loading, for an empty URI and on
        // failure. They decode as RGB_565, at two bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()))).showImageOnLoading(R.drawable.default_avatar).showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        initList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BlackListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BlackListActivity");
        MobclickAgent.onResume(this);
        // Loading here rather than in onCreate fetches the list again each time the screen returns
        // to the foreground.
        loadBlackList();
    }

}
