package com.evtemex.www.ui.activity;

/**
 * End of the floating header's show animation: the header is settled on screen.
 */
class HeaderShowListener extends HeaderHideListener {

    HeaderShowListener(ArticleDetailActivity activity) {
        super(activity, ArticleDetailActivity.STATE_EXPANDED);
    }
}
