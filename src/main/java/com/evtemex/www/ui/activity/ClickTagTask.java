package com.evtemex.www.ui.activity;

/**
 * A tap on a tag of the page: reports it.
 */
class ClickTagTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;
    final String tag;
    final String clickType;
    final int add;

    ClickTagTask(ArticleDetailActivity.JsBridge bridge, String tag, String clickType, int add) {
        this.bridge = bridge;
        this.tag = tag;
        this.clickType = clickType;
        this.add = add;
    }

    @Override
    public void run() {
        bridge.activity.reportTagClick(tag, clickType, add);
    }
}
