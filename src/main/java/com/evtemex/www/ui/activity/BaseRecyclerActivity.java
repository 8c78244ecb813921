package com.evtemex.www.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
 * Paged list screen. It adds pull-to-refresh, an empty view and paging parameters to the base
 * request.
 */
public class BaseRecyclerActivity extends BaseActivity {
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * ptr and empty are optional in the layout, and every use checks them for null.
     */
    @Nullable
    @Bind(R.id.ptr)
    PtrFrameLayout mRefreshLayout;
    @Nullable
    @Bind(R.id.empty)
    TextView mEmptyView;

    RecyclerView.LayoutManager layoutManager;
    BaseRecyclerAdapter adapter;
    /**
     * Holds 0, 1 or 2 depending on the layout manager class. isAtTop reads it to choose how to
     * test the top edge.
     */
    protected int layoutType;

    /**
     * 0 sends pageNo/pageSize; any other value sends startID/limit.
     */
    protected int pagingMode;
    protected int pageNo = 0;
    protected int pageSize = 20;

    protected int startId = 0;

    /**
     * Left for the subclasses to set; the base adds no divider of its own.
     */
    protected boolean showDivider;

    /**
     * False after a page came back empty, so scrolling to the end asks for no further page.
     */
    private boolean hasMore = true;

    /**
     * True while a next-page request is pending, so scrolling to the end sends no second one.
     */
    private boolean loadingMore;

    private PtrHandler refreshHandler = new RefreshHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler;
    }

    @Override
    public void initView() {
        if (mRecyclerView == null) {
            throw new RuntimeException("Your content must have a RecyclerView whose id attribute is 'R.id.recycler'");
        }
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The header and handler are set only when the layout has ptr and refresh is enabled.
        // Subclasses override isRefreshEnabled to turn refresh off.
        if (mRefreshLayout != null && isRefreshEnabled()) {
            RefreshHeaderView header = new RefreshHeaderView(this);
            mRefreshLayout.setHeaderView(header);
            mRefreshLayout.addPtrUIHandler(header);
            mRefreshLayout.setPtrHandler(refreshHandler);
        }

        // Replaced by initLayoutManager once setAdapter runs.
        layoutType = getLayoutType();
        pageNo = getStartPage();
        initHeader();
        // Stopping at the end of a list that holds at least a full page asks for the next page.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isPagingEnabled() && hasMore && !loadingMore
                        && adapter != null && adapter.getDataCount() >= pageSize && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    protected int getLayoutType() {
        return 0;
    }

    /**
     * Called from initView, for a screen to build its list header.
     */
    protected void initHeader() {

    }

    /**
     * Hands a screen the whole reply of a list request, before its list is read.
     */
    protected void onJsonResponse(JSONObject response) {

    }

    /**
     * Whether scrolling to the last row loads the next page.
     */
    public boolean isPagingEnabled() {
        return true;
    }

    /**
     * The number of the first page, in pageNo mode.
     */
    protected int getStartPage() {
        return 0;
    }

    /**
     * The cursor sent as startID for the next page, in startId mode.
     */
    protected int getLastTopicId() {
        return startId;
    }

    /**
     * Columns of the default layout manager; 1 is a plain list.
     */
    protected int getSpanCount() {
        return 1;
    }

    /**
     * Asks for the next page; the error paths step pageNo back.
     */
    private void loadMore() {
        loadingMore = true;
        if (pagingMode == 0) {
            pageNo++;
        } else {
            startId = getLastTopicId();
        }
        request(getUrl(), getRequestParams());
    }

    protected void onLayoutManagerChanged(RecyclerView.LayoutManager layoutManager) {

    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    private boolean isAtTop() {
        boolean isTopEdge = false;
        if (layoutType == 0 || layoutType == 1) {
            // Types 0 and 1 are both cast to LinearLayoutManager, so a type-1 manager must also be
            // one. For type 2, the list counts as at the top if any entry in the returned array is 0.
            isTopEdge = ((LinearLayoutManager) (layoutManager)).findFirstCompletelyVisibleItemPosition() == 0;
        } else if (layoutType == 2) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
            for (int i : into) {
                if (i == 0) {
                    isTopEdge = true;
                    break;
                }
            }
        }
        return isTopEdge;
    }

    @Override
    public Map<String, String> getRequestParams() {
        return super.getRequestParams();
    }

    public void setAdapter(@NonNull BaseRecyclerAdapter adapter) {
        setAdapter(adapter, null);
    }

    /**
     * The adapter is bound before the layout manager is set. A null manager means a default
     * LinearLayoutManager with type 0, or a GridLayoutManager of getSpanCount() columns with type 1.
     */
    public void setAdapter(@NonNull BaseRecyclerAdapter adapter, @Nullable RecyclerView.LayoutManager layoutManager) {
        bindAdapter(adapter);
        initLayoutManager(layoutManager);
    }

    public final BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the view as the list's first row, above the items; call it after setAdapter.
     */
    public void setHeaderView(View headerView) {
        mRecyclerView.setAdapter(new HeaderRecyclerAdapter(adapter, headerView, itemClickListener, itemChildClickListener));
    }

    private void initLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            this.layoutManager = getSpanCount() > 1 ? new GridLayoutManager(this, getSpanCount()) : new LinearLayoutManager(this);
            layoutType = getSpanCount() > 1 ? 1 : 0;
        } else {
            this.layoutManager = layoutManager;
            // The checks run in order, so a manager matching several classes takes the last type.
            // onLayoutManagerChanged is skipped for the default manager.
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = 0;
            }
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = 1;
            }
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = 2;
            }
            onLayoutManagerChanged(layoutManager);
        }
        mRecyclerView.setLayoutManager(this.layoutManager);
    }

    /**
     * Without an empty view, the recycler stays shown.
     */
    protected void showEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    protected void showRecycler() {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    protected void onItemClick(View view, int position) {

    }

    protected BaseRecyclerAdapter.OnItemClickListener itemClickListener = new ItemClickAdapterListener(this);
    protected BaseRecyclerAdapter.OnItemChildClickListener itemChildClickListener = new ItemChildClickAdapterListener(this);

    public void onItemChildClick(View view, int position) {

    }

    protected void bindAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        // The listeners are attached before the adapter reaches the RecyclerView.
        this.adapter.setOnItemClickListener(itemClickListener);
        this.adapter.setOnItemChildClickListener(itemChildClickListener);
        mRecyclerView.setAdapter(this.adapter);
    }

    @Override
    protected synchronized void handleError(int status, int code, Throwable th) {
        super.handleError(status, code, th);
    }

    @Override
    protected void request(String url, Map<String, String> params) {
        // The map is written to, so a map returned by getParams gets the paging keys added.
        // Example: pageNo 2 and pageSize 20 send "pageNo"="2" and "pageSize"="20".
        if (params == null) {
            params = new HashMap<>();
        }
        if (pagingMode == 0) {
            params.put("pageNo", pageNo + "");
            params.put("pageSize", pageSize + "");
        } else {
            params.put("startID", startId + "");
            params.put("limit", pageSize + "");
        }
        super.request(url, params);
    }

    @Override
    protected void onRequestError(Throwable th) {
        super.onRequestError(th);
        loadingMore = false;
        // Every failure path stops the refresh header and steps pageNo back by one, so a retry
        // asks for the same page. It never goes below getStartPage(), and startId mode is not rolled back.
        if (mRefreshLayout != null && isRefreshEnabled()) {
            mRefreshLayout.refreshComplete();
        }
        if (pagingMode == 0 && pageNo != getStartPage()) {
            pageNo--;
        }
    }

    @Override
    protected synchronized void onSuccess(JSONObject result) {
        super.onSuccess(result);
        loadingMore = false;

        if (mRefreshLayout != null && isRefreshEnabled()) {
            mRefreshLayout.refreshComplete();
        }

        // A first page means pageNo at getStartPage(), or startId 0 in the other mode. The local startId shadows
        // the field.
        int startId = pagingMode == 0 ? pageNo - getStartPage() : this.startId;
        onJsonResponse(result);
        try {
            String list = result.getString("list");
            JSONArray page = result.optJSONArray("list");
            hasMore = page == null || page.length() > 0;
            onDataLoaded(startId == 0, list);
        } catch (JSONException e) {
            // the result has no "list" key
            onRequestError(e);
        }
    }

    /**
     * Shows the empty view only for an empty first page; an empty later page keeps the list
     * visible. Unparsable JSON changes no view.
     */
    protected void onDataLoaded(boolean startFromHead, String list) {
        try {
            JSONArray array = new JSONArray(list);
            if (startFromHead && array.length() == 0) {
                showEmpty();
            } else {
                showRecycler();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetworkError(int code) {
        super.onNetworkError(code);
        loadingMore = false;
        if (mRefreshLayout != null && isRefreshEnabled()) {
            mRefreshLayout.refreshComplete();
        }
        if (pagingMode == 0 && pageNo != getStartPage()) {
            pageNo--;
        }
    }

    @Override
    protected void showErrorToast(int code) {
        super.showErrorToast(code);
        loadingMore = false;

        if (mRefreshLayout != null && isRefreshEnabled()) {
            mRefreshLayout.refreshComplete();
        }

        if (pagingMode == 0 && pageNo != getStartPage()) {
            pageNo--;
        }
    }

    @Override
    public void refresh() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline, nothing is requested, so pageNo is kept as it was around the toast.
            int page = pageNo;
            showErrorToast(-1);
            pageNo = page;
        } else {
            // The cursor is reset before super.refresh so the request starts from the head.
            if (pagingMode == 0) {
                pageNo = getStartPage();
            } else {
                startId = 0;
            }
            super.refresh();
        }
    }

}
