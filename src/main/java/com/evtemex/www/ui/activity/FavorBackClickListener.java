package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the favourites list.
 */
class FavorBackClickListener implements View.OnClickListener {

    final FavorListActivity activity;

    FavorBackClickListener(FavorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
