/*
 * Shows a paged list of the likes on one topic inside TopicDetailActivity's scroll view. loadLikes
 * requests a page of pageSize entries from a cursor, startID, that is either 0 or the ID of the
 * last like already loaded. LikeListResponseHandler receives the page, and LikeListScrollListener
 * calls loadLikes(true) when the user reaches the bottom. The loading and noMore flags are shared
 * with those classes to stop duplicate or useless requests. updateEmptyView switches between the
 * list and an empty message based on the likes list.
 */
package com.evtemex.www.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.activities.TopicDetailActivity;
import com.evtemex.www.bean.Like;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.widget.ObservableScrollView;
import com.evtemex.www.views.InnerListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 点赞列表Fragment
 *
 */
public class LikeListFragment extends Fragment {

    static boolean debug = false;

    private TextView emptyView;

    private int topicId;
    ArrayList<Like> likes;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    LikeAdapter adapter;
    private InnerListView listView;
    Gson gson;
    Context context;
    private ObservableScrollView scrollView;

    /**
     * Paging cursor sent as startID. 0 means start from the beginning.
     */
    private int startId = 0;

    int pageSize = 10;
    /**
     * Cleared whenever a fresh load starts; the scroll listener shows a "no more" toast instead of
     * loading while it is set.
     */
    boolean noMore = false;
    // true表示正在加载，为了避免滑动过程中多次触发加载
    boolean loading = false;
    /**
     * Last visible position at the previous idle scroll event, used by the scroll listener to
     * avoid reacting twice at the same bottom position.
     */
    int lastPosition;

    /**
     * The adapter is notified only when there is data, because the list is hidden otherwise.
     */
    final void updateEmptyView() {
        if (likes.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The topic ID travels in the arguments bundle, so it is restored when the fragment is
     * recreated.
     */
    public static LikeListFragment newInstance(int topicId) {
        LikeListFragment fragment = new LikeListFragment();
        Bundle args = new Bundle();
        args.putInt("id", topicId);
        fragment.setArguments(args);

        return fragment;
    }

    void loadLikes(final boolean isLoad) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context,
                    "没有网络连接",
                    Toast.LENGTH_SHORT).show();
        } else {
            String requestUrl = ApiUrls.getArticlePraiseListUrl(context, topicId);
            if (debug) {
                Log.d("LikeListFragment", "点赞列表url：" + requestUrl);
            }

            // Example: a next-page load with ten likes whose last ID is 37 sends startID=37 and
            // limit=10. A refresh, or a next-page load with an empty list, starts again from 0.
            if (isLoad && likes.size() != 0) {
                startId = likes.get(likes.size() - 1).getID();
            } else {
                startId = 0;
                // Clearing noMore here lets a refresh re-enable paging after the end was reached.
                noMore = false;
            }

            RequestParams params = new RequestParams();
            params.put("startID", startId);
            params.put("limit", pageSize);

            // The handler is told whether this was a next-page load or a fresh load.
            HttpHelper.get(requestUrl, params,
                    new LikeListResponseHandler(this, isLoad));
        }
    }

    public void refresh() {
        loadLikes(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (debug) {
            System.out.println("Like list onCreateView");
        }
        View rootView = inflater.inflate(R.layout.fragment_like_list, container, false);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        // context is set in onAttach, which runs before onCreateView, so it is available here.
        emptyView.setText(context.getString(R.string.nolike));
        listView = (InnerListView) rootView.findViewById(R.id.listview);

        adapter = new LikeAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new LikeListScrollListener(this));

        // The inner list is given the activity's outer scroll view so the two scrollable views can
        // cooperate.
        listView.setParentScrollView(scrollView);

        // Each new view triggers a fresh first-page load.
        loadLikes(false);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is cast to TopicDetailActivity, so attaching this fragment to any other
        // activity throws ClassCastException.
        context = activity;
        scrollView = ((TopicDetailActivity) activity).scrollView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (debug) {
            System.out.println("Like list onCreate");
        }
        if (getArguments() != null) {
            // Without arguments, topicId stays 0.
            topicId = getArguments().getInt("id");
        }
        likes = new ArrayList<>();

        imageLoader = ImageLoader.getInstance();
        // Avatars are drawn with corners rounded to 15dp converted to pixels. A placeholder
        // profile image is shown while loading, for an empty URI and on failure. Images are cached
        // in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer((int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                                getResources().getDisplayMetrics())))
                .showImageOnLoading(R.drawable.profile_image)
                .showImageForEmptyUri(R.drawable.profile_image)
                .showImageOnFail(R.drawable.profile_image).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        gson = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-level analytics: onResume marks this page as started and onPause marks it as ended.
        MobclickAgent.onPageStart("LikeListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LikeListFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (debug) {
            System.out.println("Like list onDestroyView");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the destroyed fragment to the application's RefWatcher so it is checked for being
        // retained.
        NewleApplication.getRefWatcher(getActivity()).watch(this);
    }
}
