package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Topic;

/**
 * The page's article JSON, on the main thread: shows the article in the native parts.
 */
class ArticleInfoTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;
    final String articleJson;

    ArticleInfoTask(ArticleDetailActivity.JsBridge bridge, String articleJson) {
        this.bridge = bridge;
        this.articleJson = articleJson;
    }

    @Override
    public void run() {
        bridge.activity.showArticle(bridge.gson.fromJson(articleJson, Topic.class));
    }
}
