/*
 * Asks CommentListFragment for another page of comments when scrolling stops with the last comment
 * visible, and records where each scroll came to rest.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;
import android.widget.Toast;

import com.evtemex.www.R;

class ListLoadScrollListener implements AbsListView.OnScrollListener {


    final CommentListFragment fragment;

    ListLoadScrollListener(CommentListFragment commentListFragment) {
        this.fragment = commentListFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int position = view.getLastVisiblePosition();
            // Comparing with the stored scrollPosition keeps a repeated idle event at the same
            // spot from firing twice. With 20 comments, a load needs last position 19 and a
            // previous idle position other than 19.
            if (position != fragment.scrollPosition && position == (fragment.comments.size() - 1)) {
                if (!fragment.hasMore) {
                    if (!fragment.loading) {
                        // ListLoadResponseHandler clears this flag, so only one append request
                        // runs at a time.
                        fragment.loading = true;
                        fragment.loadComments(true);
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.context.getString(R.string.xlistview_footer_text_loading_more), Toast.LENGTH_SHORT).show();
                }
            }
            // The position is recorded on every idle state, even when no load starts, so the next
            // comparison uses the latest stop.
            fragment.scrollPosition = position;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }
}
