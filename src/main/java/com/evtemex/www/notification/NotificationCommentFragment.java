/*
 * Shows comment notifications in a pull-to-refresh list and loads them from the server page by
 * page. onCreate builds the list, Gson, image options, adapter and paging counters, and starts the
 * first load before any view exists. onCreateView then attaches the adapter and the click, scroll
 * and refresh listeners, which work on this fragment's package-visible fields. Each request hands
 * a progress dialog and the reload flag to CommentResponseHandler.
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

import com.umeng.analytics.MobclickAgent;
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

public class NotificationCommentFragment extends Fragment{
    /**
     * Index of the last page requested, where 0 is the first page.
     */
    int pageNo;
    private int pageSize;
    /**
     * Reset to 0 whenever the first page is requested again.
     */
    int expectedSize;
    boolean loading;
    PullRefreshLayout refreshLayout;
    ArrayList<Notification> notifications;
    Gson gson;
    ImageLoader imageLoader;
    DisplayImageOptions avatarOptions;
    DisplayImageOptions roundAvatarOptions;
    ResponseStatusParser parser;
    NotificationSwipeAdapter notificationAdapter;

    private ListView listView;

    // true requests the next page, false starts again from the first page
    void loadNotifications(boolean reload) {
        // With no network the paging counters are left untouched, so the next attempt asks for the
        // same page.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiUrls.getNotificationListUrl(getActivity(), 1);
            RequestParams params = new RequestParams();
            if (reload) {
                // Example: after the first page (pageNo 0), two next-page calls send pageNo 1 and
                // then pageNo 2, each with pageSize 20.
                pageNo++;
            } else {
                pageNo = 0;
                expectedSize = 0;
            }
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);

            // The dialog is shown before the request starts and is passed to the handler together
            // with reload.
            ProgressDialog progressDialog = DialogUtils.showProgressDialog(getActivity(), null);
            HttpHelper.get(url, params, new CommentResponseHandler(this, progressDialog, reload));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_comment, container, false);
        listView = (ListView) view.findViewById(R.id.list);
        // notificationAdapter already exists here, because onCreate runs before onCreateView.
        listView.setAdapter(notificationAdapter);
        listView.setOnItemClickListener(new CommentNotificationClickListener(this));
        listView.setOnScrollListener(new CommentScrollListener(this));

        refreshLayout = (PullRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifications = new ArrayList<>();
        gson = new Gson();
        imageLoader = ImageLoader.getInstance();
        avatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.place_holder)
            .showImageForEmptyUri(R.drawable.place_holder)
            .showImageOnFail(R.drawable.place_holder)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();
        roundAvatarOptions = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())))
            .showImageOnLoading(R.drawable.place_holder_2)
            .showImageForEmptyUri(R.drawable.place_holder_2)
            .showImageOnFail(R.drawable.place_holder_2)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

        notificationAdapter = new NotificationSwipeAdapter(this);
        parser = ResponseStatusParser.create(getActivity());
        pageNo = 0;
        pageSize = 20;
        expectedSize = 0;
        loading = false;

        // Starts loading the first page as soon as the fragment is created.
        loadNotifications(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking: this onPageStart is paired with the onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("NotificationCommentFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NotificationCommentFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the destroyed fragment to the application's RefWatcher, so it can be reported if
        // it is not freed.
        NewleApplication.getRefWatcher(getActivity()).watch(this);
    }
}
