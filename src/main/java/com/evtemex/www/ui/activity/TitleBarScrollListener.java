package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Fades the title bar's image in as the header scrolls away: fully shown once the list has moved
 * contentHeight pixels.
 */
class TitleBarScrollListener extends RecyclerView.OnScrollListener {

    final EventActivity activity;

    TitleBarScrollListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.spareHeight += dy;
        float alpha = activity.contentHeight <= 0 ? 1f : (float) activity.spareHeight / activity.contentHeight;
        activity.titleImageContainer.setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }
}
