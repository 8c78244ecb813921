package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the take-part button out of the way while the list scrolls down and back while it scrolls up.
 */
class TakeEventScrollListener extends RecyclerView.OnScrollListener {

    final EventActivity activity;

    TakeEventScrollListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            activity.hideButton();
        } else if (dy < 0) {
            activity.showButton();
        }
    }
}
