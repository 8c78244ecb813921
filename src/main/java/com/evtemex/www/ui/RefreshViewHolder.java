package com.evtemex.www.ui;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * Refresh header of the BGARefreshLayout screens: the library's arrow, spinner and status text.
 */
public class RefreshViewHolder extends BGANormalRefreshViewHolder {

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
