package com.evtemex.www.ui.activity;

/**
 * The page asks to delete a comment, given as "commentId,otherCommentId" (the second part is the
 * comment it replies to, may be absent): asks for confirmation first.
 */
class DeleteCommentTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;
    final String replyIdList;

    DeleteCommentTask(ArticleDetailActivity.JsBridge bridge, String replyIdList) {
        this.bridge = bridge;
        this.replyIdList = replyIdList;
    }

    @Override
    public void run() {
        String[] ids = replyIdList.split(",");
        bridge.activity.confirmDeleteComment(ids[0], ids.length > 1 ? ids[1] : "");
    }
}
