package com.evtemex.www.ui.activity;

import com.evtemex.www.ui.fragment.SideFragment;

/**
 * Told when the side panel has been closed by the back key; the profile stays open.
 */
class SideFragmentCloseListener implements SideFragment.OnCloseListener {

    SideFragmentCloseListener(UserActivity activity) {
    }

    @Override
    public void onClosed() {
    }
}
