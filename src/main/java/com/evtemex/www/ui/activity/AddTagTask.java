package com.evtemex.www.ui.activity;

/**
 * The page asks to add a tag: opens the input in tag mode.
 */
class AddTagTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;

    AddTagTask(ArticleDetailActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.enterTagMode();
    }
}
