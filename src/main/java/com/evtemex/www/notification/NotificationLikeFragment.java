/*
 * Shows a pageable, pull-to-refresh list of notifications of one kind. onCreate builds the state,
 * the two image option sets, the adapter and the status parser, then requests the first page;
 * onCreateView attaches that adapter plus item-click, scroll and refresh listeners.
 * loadNotifications is the single entry point for loads: a refresh resets page and lastPosition, a
 * load-more moves page on by one, and NotificationResponseHandler fills notifications and clears
 * the busy state. The listener and handler classes work directly on the package-visible fields.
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
 * A fragment representing a list of Items.
 */
public class NotificationLikeFragment extends Fragment {
    private ListView listView;
    /**
     * Shared by the adapter, the response handler and the listeners; the handler clears or appends
     * it, and the list view reads it through the adapter.
     */
    ArrayList<Notification> notifications;
    SwipeNotificationAdapter adapter;
    PullRefreshLayout refreshLayout;
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    DisplayImageOptions roundedImageOptions;
    Gson gson;

    /**
     * Zero-based page number sent as pageNo; the response handler steps it back by one when a page
     * comes back empty.
     */
    int page;
    private int pageSize;
    int lastPosition;	//记录上次列表的位置

    ResponseStatusParser parser;
    /**
     * Set by the scroll listener before a load-more and cleared by the response handler, so only
     * one load-more runs at a time.
     */
    boolean loading;



    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NotificationLikeFragment() {
    }


    /**
     * Example: after page 0 has loaded, a load-more sends pageNo=1 and pageSize=20; if that page
     * is empty the handler moves page back to 0, so the next load-more asks for page 1 again. A
     * refresh sends pageNo=0 and also resets lastPosition, so the scroll listener can fire again
     * at the same row.
     */
    void loadNotifications(final boolean isLoadMore) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiUrls.getNotificationListUrl(getActivity(), 2);

            RequestParams params = new RequestParams();
            if(isLoadMore) {
                page++;
            } else {
                page = 0;
                lastPosition = 0;
            }
            params.put("pageNo", page);
            params.put("pageSize", pageSize);

            // A progress dialog is shown for every load, pull refresh included; the response
            // handler dismisses it on success and on failure.
            ProgressDialog dialog = DialogUtils.showProgressDialog(getActivity(), null);
            HttpHelper.get(url, params,
                    new NotificationResponseHandler(this, dialog, isLoadMore));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list,
                container, false);
        listView = (ListView) view.findViewById(R.id.list);
        // The adapter already exists because onCreate builds it before any view is created.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
        listView.setOnScrollListener(new NotificationScrollListener(this));

        refreshLayout = (PullRefreshLayout) view
                .findViewById(R.id.swipe_refresh_box);
        refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notifications = new ArrayList<>();
        gson = new Gson();
        imageLoader = ImageLoader.getInstance();
        // Plain options for larger images, with the same placeholder while loading, for an empty
        // URI and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_iceberg)
                .showImageForEmptyUri(R.drawable.default_iceberg)
                .showImageOnFail(R.drawable.default_iceberg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // Avatar options with corners rounded by 20dp converted to pixels and the default avatar
        // as placeholder.
        roundedImageOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())))
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        adapter = new SwipeNotificationAdapter(this);

        // The parser is needed by the response handler to read the status out of each reply.
        parser = ResponseStatusParser.create(getActivity());
        page = 0;
        pageSize = 20;
        lastPosition = 0;
        loading = false;
        // The first page is requested from onCreate, so recreating only the view does not fetch it
        // again.
        loadNotifications(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("NotificationLikeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("NotificationLikeFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewleApplication.getRefWatcher(getActivity()).watch(this);
    }
}
