package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the favourites list.
 */
class FavorBackClickListener extends CloseScreenListener {

    FavorBackClickListener(FavorListActivity activity) {
        super(activity);
    }
}
