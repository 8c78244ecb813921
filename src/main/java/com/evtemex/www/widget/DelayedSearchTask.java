package com.evtemex.www.widget;

/**
 * Searches tag associations for the text typed, once typing has paused for a second: a task posted
 * for an earlier keystroke finds a newer input time and does nothing.
 */
class DelayedSearchTask implements Runnable {
    final ArticleCommentBar bar;
    final String keyword;

    DelayedSearchTask(ArticleCommentBar bar, String keyword) {
        this.bar = bar;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - bar.lastInputTime >= 1000) {
            bar.searchAssociations(keyword);
        }
    }
}
