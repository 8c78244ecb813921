package com.evtemex.www.ui.activity;

/**
 * End of the action buttons' show animation: the buttons are settled on screen.
 */
class ActionsShowListener extends ActionsHideListener {

    ActionsShowListener(ArticleDetailActivity activity) {
        super(activity, ArticleDetailActivity.STATE_EXPANDED);
    }
}
