/*
 * A list screen on top of the loading and error base: subclasses pass an adapter to setAdapter,
 * and this class adds pull-to-refresh, paging parameters and an empty state. Each request carries
 * pageNo and pageSize or startID and limit, depending on paginationMode. Scrolling to the end of a
 * full page raises pageNo and requests again. A success ends the refresh animation, works out
 * whether this is the first page and passes the "list" string to onListParsed; each failure hook
 * ends the refresh and steps pageNo back. refresh resets the paging position before retrying
 * through the base.
 */
package com.evtemex.www.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.ui.HeaderRecyclerAdapter;
import com.evtemex.www.ui.RefreshHeaderView;
import com.evtemex.www.util.NetworkUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 含有RecycleView对应的列表
 * 子类通过重写
 * {@link #onListParsed(boolean, String)}
 * 对不同分页的解析
 */

public abstract class BaseRecyclerFragment extends BaseFragment {


    /**
     * The layout may lack this view, so each use checks for null and for isRefreshable.
     */
    @Nullable
    @Bind(R.id.ptr) PtrFrameLayout mRefreshLayout;
    @Bind(R.id.recycler) RecyclerView mRecyclerView;
    BaseRecyclerAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    @Nullable
    @Bind(R.id.empty) TextView mEmptyView;

    /**
     * layoutType is 0 linear, 1 grid or 2 staggered, as read by isAtTop; paginationMode 0 sends
     * page numbers, any other value sends startId; pageNo counts from 0, and startId is only ever
     * reset to 0 here.
     */
    protected int layoutType, paginationMode,
            pageNo = 0, pageSize = 20, startId = 0;

    private PtrHandler ptrHandler = new PtrRefreshHandler(this);

    protected BaseRecyclerAdapter.OnItemClickListener itemClickListener = new ItemClickHandler(this);

    protected BaseRecyclerAdapter.OnItemChildClickListener itemLongClickListener = new ItemLongClickHandler(this);

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    protected void onLayoutManagerChanged(RecyclerView.LayoutManager manager) {

    }

    protected void onItemClick(View view, int position) {
        //列表的点击事件
    }

    public void onItemLongClick(View view, int position) {
        //列表的长点击事件
    }

    /**
     * 将Adapter挂在recycleView上,并设置点击事件
     *
     * @param adapter 适配器
     */
    protected void bindAdapter(BaseRecyclerAdapter adapter) {
        // Stored before wiring so that the scroll listener and getAdapter see it.
        this.adapter = adapter;
        this.adapter.setOnItemClickListener(itemClickListener);
        this.adapter.setOnItemChildClickListener(itemLongClickListener);
        mRecyclerView.setAdapter(this.adapter);
    }

    /**
     * 设置RecycleView的布局管理器，无布局管理器默认Linear布局
     *
     * @param mLayoutManager 布局管理器
     */
    private void setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
        // With no manager, linear is the default and onLayoutManagerChanged is not called.
        if (mLayoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutType = 0;
        } else {
            layoutManager = mLayoutManager;
            // The order matters: GridLayoutManager extends LinearLayoutManager, so the grid check
            // must come after the linear one to overwrite 0 with 1.
            if (layoutManager instanceof LinearLayoutManager)
                layoutType = 0;
            if (layoutManager instanceof GridLayoutManager)
                layoutType = 1;
            if (layoutManager instanceof StaggeredGridLayoutManager)
                layoutType = 2;
            onLayoutManagerChanged(layoutManager);
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置Recycle的数据
     *
     * @param adapter 设置适配器
     */
    public void setAdapter(@NonNull BaseRecyclerAdapter adapter) {
        setAdapter(adapter, null);
    }

    /**
     * 设置带布局管理器的Recycle的数据
     *
     * @param adapter        设置Recycle的数据
     * @param mLayoutManager 设置布局管理器
     */
    public void setAdapter(@NonNull BaseRecyclerAdapter adapter, @Nullable RecyclerView.LayoutManager mLayoutManager) {
        // The adapter is attached before the layout manager is set.
        bindAdapter(adapter);
        setLayoutManager(mLayoutManager);
    }

    /**
     * 判断RecycleView是否在最顶部
     */
    boolean isAtTop() {
        // A grid can be cast to LinearLayoutManager because it extends it; for a staggered grid,
        // any span whose first fully visible item is position 0 counts as top, e.g. [0, 1] gives
        // true; any other type gives false.
        if (layoutType == 0
                || layoutType == 1) {
            return ((LinearLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPosition() == 0;
        } else if (layoutType == 2) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
            for (int i = 0; i < firstPositions.length; i++) {
                if (firstPositions[i] == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void init() {
        // init runs after binding, so a layout without R.id.recycler fails here rather than later.
        if (mRecyclerView == null)
            throw new RuntimeException("Your content must have a RecyclerView whose id attribute is " +
                    "'R.id.recycler'");
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (mRefreshLayout != null && isRefreshable()) {
            RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getContext());
            mRefreshLayout.setHeaderView(refreshHeaderView);
            mRefreshLayout.addPtrUIHandler(refreshHeaderView);
            mRefreshLayout.setPtrHandler(ptrHandler);
        }
        // Stopping at the end of a full last page asks for the next page; the error paths step
        // pageNo back.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with pageSize 20, pageNo 0 and 20 items loaded, an idle list that
                // cannot scroll down meets 20 >= 20, so pageNo becomes 1 and the next page is
                // requested; with 15 items, 15 < 20 and nothing is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getUrl() != null && adapter != null
                        && adapter.getDataCount() >= (pageNo + 1) * pageSize && !recyclerView.canScrollVertically(1)) {
                    pageNo++;
                    requestData(getUrl(), getParams());
                }
            }
        });
        // setLayoutManager overwrites this value whenever it runs.
        layoutType = getDefaultLayoutType();
    }

    protected int getDefaultLayoutType() {
        // 默认线性布局
        return 0;
    }

    public boolean isRefreshable() {
        //是否可刷新
        return true;
    }

    @Override
    protected void onDataFailed(int errorCode) {
        super.onDataFailed(errorCode);
        if (mRefreshLayout != null && isRefreshable()) {
            mRefreshLayout.refreshComplete();
        }
        // Only page-number mode undoes the failed page, and pageNo never goes below 0.
        if (paginationMode == 0) {
            if (pageNo != 0) {
                --pageNo;
            }

        }
    }

    @Override
    synchronized protected void handleError(int errorType, int errorCode, Throwable e) {
        super.handleError(errorType, errorCode, e);
    }

    public final BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the view as the list's first row, above the items; call it after setAdapter.
     */
    public void addHeaderView(View headerView) {
        // Wraps the current adapter with the same listeners so clicks still arrive; getAdapter
        // still returns the unwrapped adapter.
        mRecyclerView.setAdapter(new HeaderRecyclerAdapter(adapter, headerView, itemClickListener, itemLongClickListener));
    }

    @Override
    public Map<String, String> getParams() {
        return super.getParams();
    }

    @Override
    protected void requestData(String url, Map<String, String> params) {
        // getParams returns null by default, so a new map is made; a map a subclass returns gets
        // the paging keys added to it.
        if (params == null) params = new HashMap<>();
        if (paginationMode == 0) {
            params.put("pageNo", "" + pageNo);
            params.put("pageSize", "" + pageSize);
        } else {
            params.put("startID", "" + startId);
            params.put("limit", "" + pageSize);
        }
        super.requestData(url, params);
    }

    @Override
    protected void onException(Throwable e) {
        super.onException(e);
        if (mRefreshLayout != null && isRefreshable()) {
            mRefreshLayout.refreshComplete();
        }
        if (paginationMode == 0) {
            if (pageNo != 0) {
                --pageNo;
            }
        }

    }

    /**
     * 网络数据获取成功的回调
     * @param object 数据对象
     */
    @Override
    synchronized protected void onDataLoaded(JSONObject object) {
        super.onDataLoaded(object);
        if (mRefreshLayout != null && isRefreshable()) {
            mRefreshLayout.refreshComplete();
        }
        try {
            boolean isFirstPage = false;
            // The first page is pageNo 0 in page mode, or startId 0 in start-id mode.
            if (paginationMode == 0 ? pageNo == 0 : startId == 0) {
                isFirstPage = true;
            }
            // A response without a "list" key throws and goes to onException, which steps pageNo
            // back.
            onListParsed(isFirstPage, object.getString("list"));
        } catch (JSONException e) {
            onException(e);
        }
    }

    /**
     * 解析list有关数据,通过isFirstPage判断是否是第一页
     *
     * @param isFirstPage 是否是首页
     * @param listString  数据
     */
    protected void onListParsed(boolean isFirstPage, String listString) {
        try {
            JSONArray jsonArr = new JSONArray(listString);
            // The empty state appears only for an empty first page; an empty later page keeps the
            // list shown.
            if (isFirstPage && (jsonArr.length() == 0)) {
                showEmpty();
            } else {
                showList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void showEmpty() {
        // Without an empty view the list stays visible even when there are no items.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    protected void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_recycler;
    }

    /**
     * When pull-to-refresh is enabled, autoRefresh starts a refresh as well as scrolling to the
     * top.
     */
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
        if (mRefreshLayout != null && isRefreshable()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Without refresh, only scrolls to the first row.
     */
    public void scrollToTop(boolean refresh) {
        if (refresh) {
            scrollToTop();
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 展示错误信息
     *
     * @param errCode 错误码
     */
    @Override
    protected void showErrorMessage(int errCode) {
        super.showErrorMessage(errCode);
        if (mRefreshLayout != null && isRefreshable()) {
            mRefreshLayout.refreshComplete();
        }
        if (paginationMode == 0) {
            if (pageNo != 0) {
                --pageNo;
            }
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void refresh() {
        // When offline this only shows the message, which also ends the refresh and steps pageNo
        // back, and then returns without a request.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorMessage(-1);
            return;
        }
        // Resetting the position makes the next onDataLoaded report the first page, so the list
        // can be replaced or shown as empty.
        if (paginationMode == 0) {
            pageNo = 0;
        } else {
            startId = 0;
        }
        super.refresh();
    }
}
