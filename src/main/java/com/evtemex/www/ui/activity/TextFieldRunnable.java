package com.evtemex.www.ui.activity;

/**
 * The information page asked for the comment field (JavaScript textFieldShow): opens the comment
 * editor on the main thread.
 */
class TextFieldRunnable implements Runnable {

    final InformationDetailActivity.JavascriptBridge bridge;

    TextFieldRunnable(InformationDetailActivity.JavascriptBridge bridge, String replyContent) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.mCommentBar.showEditing();
    }
}
