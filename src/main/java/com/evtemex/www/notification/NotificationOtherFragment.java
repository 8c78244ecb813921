/*
 * Shows the notifications other than likes (posts, system messages) in a paged, pull-to-refresh
 * list. onCreate builds the shared state (the list, Gson, image options, the adapter, the status
 * parser and the paging counters) and starts the first load. onCreateView then wires the list view
 * and the refresh layout to that state. The listener and handler classes in this package read and
 * write the package-private fields directly. pageNo, loadingMore and lastVisiblePosition carry the
 * paging state across loadNotifications, ListResponseHandler and LoadMoreScrollListener.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 发布格式的消息
 * 帖子，系统消息...
 */
public class NotificationOtherFragment extends Fragment {

    /**
     * This list backs the adapter and every listener. A reload clears it, and a load-more appends
     * to it.
     */
    ArrayList<Notification> notifications;
    NotificationAdapter adapter;
    ResponseStatusParser responseParser;
    Gson gson;
    private ListView listView;

    ImageLoader imageLoader;
    DisplayImageOptions avatarOptions;
    DisplayImageOptions pictureOptions;
    PullRefreshLayout refreshLayout;

    /**
     * The zero-based page index sent as pageNo. It is bumped before each load-more and stepped
     * back by ListResponseHandler when a page comes back empty.
     */
    int pageNo;
    private int pageSize;
    /**
     * The last row visible when scrolling stopped, which LoadMoreScrollListener uses to avoid
     * repeat triggers.
     */
    int lastVisiblePosition;
    /**
     * True while a load-more request is in flight. LoadMoreScrollListener sets it and
     * ListResponseHandler clears it.
     */
    boolean loadingMore;

    void loadNotifications(boolean more) {
        // Without a network no request goes out, and pageNo is not changed.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The same list URL serves every page; the page is carried only in the request
            // parameters.
            String url = ApiUrls.getNotificationListUrl(getActivity(), 0);
            RequestParams params = new RequestParams();
            // more advances the page, while a reload goes back to page 0 and resets the scroll
            // marker. For example, after pages 0 and 1, a load-more asks for page 2 with pageSize
            // 20, and a pull-to-refresh asks for page 0 again.
            if (more) {
                pageNo++;
            } else {
                pageNo = 0;
                lastVisiblePosition = 0;
            }
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // The dialog is handed to ListResponseHandler, which dismisses it on both success and
            // failure.
            ProgressDialog dialog = DialogUtils.showProgressDialog(getActivity(), null);
            HttpHelper.get(url, params, new ListResponseHandler(this, dialog, more));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other,container,false);
        
        listView=(ListView)view.findViewById(R.id.id_other);

        // onCreate creates the adapter and runs before onCreateView, so the adapter is non-null
        // here.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this ));
        listView.setOnScrollListener(new LoadMoreScrollListener(this ));

        refreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this ));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notifications = new ArrayList<>();
        gson = new Gson();

        imageLoader=ImageLoader.getInstance();
        avatarOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_avatar)
                .showImageForEmptyUri(R.drawable.placeholder_avatar)
                .showImageOnFail(R.drawable.placeholder_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        pictureOptions=new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()))) // 设置成圆角图片
                .showImageOnLoading(R.drawable.article_default)
                .showImageForEmptyUri(R.drawable.article_default)
                .showImageOnFail(R.drawable.article_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        adapter = new NotificationAdapter(this);
        responseParser = ResponseStatusParser.create(getActivity() );

        pageNo = 0;
        pageSize = 20;
        lastVisiblePosition = 0;
        loadingMore = false;

        // The first page is requested from onCreate, so loading starts as soon as the fragment is
        // created.
        loadNotifications(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking is paired: it starts here and ends in onPause under the same page
        // name.
        com.umeng.analytics.MobclickAgent.onPageStart("NotificationOtherFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("NotificationOtherFragment");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registers the destroyed fragment with the application's ref watcher.
        NewleApplication.getRefWatcher(getActivity()).watch(this);
    }
}
