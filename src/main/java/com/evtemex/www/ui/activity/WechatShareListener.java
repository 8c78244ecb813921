package com.evtemex.www.ui.activity;

/**
 * Result of the WeChat share: a completed share is recorded as type 104 (the share sheet's order), on
 * the main thread.
 */
class WechatShareListener extends QzoneShareListener {

    WechatShareListener(ArticleDetailActivity activity) {
        super(activity, 104);
    }
}
