package com.evtemex.www.ui.activity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Pull to refresh: reloads the data of the tab shown; the list has no pull-up loading.
 */
class RefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {

    final EventDetailActivity activity;

    RefreshDelegate(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        String tab = activity.headerTabs.getCurrentTabName();
        if ("投票".equals(tab)) {
            activity.loadVotes(false);
        } else if ("推荐".equals(tab)) {
            activity.loadRecommends(false);
        } else if ("讨论".equals(tab)) {
            activity.loadDiscusses(true, false);
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
