package com.evtemex.www.ui.activity;

/**
 * The page asks to delete a tag: asks for confirmation first.
 */
class DeleteTagTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;
    final String tag;

    DeleteTagTask(ArticleDetailActivity.JsBridge bridge, String tag) {
        this.bridge = bridge;
        this.tag = tag;
    }

    @Override
    public void run() {
        bridge.activity.confirmDeleteTag(tag);
    }
}
