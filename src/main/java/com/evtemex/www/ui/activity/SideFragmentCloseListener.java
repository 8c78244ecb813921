package com.evtemex.www.ui.activity;

import com.evtemex.www.ui.fragment.SideFragment;

/**
 * Told when the side panel has been closed by the back key; the profile stays open.
 */
class SideFragmentCloseListener implements SideFragment.OnCloseListener {

    final UserActivity activity;

    SideFragmentCloseListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
    }
}
