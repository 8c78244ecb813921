/*
 * Triggers next-page loading for LikeListFragment when scrolling stops at the last like. It reads
 * and writes the fragment's lastPosition, noMore and loading fields. It sets loading before
 * calling loadLikes(true), so further idle events cannot start a second request until that flag is
 * cleared again.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;
import android.widget.Toast;

import com.evtemex.www.R;

class LikeListScrollListener implements android.widget.AbsListView.OnScrollListener {
	
	final LikeListFragment fragment;
	
	LikeListScrollListener(LikeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Work is done only when scrolling comes to rest, not on every scroll frame.
		if (scrollState == SCROLL_STATE_IDLE) {
            int position = view.getLastVisiblePosition();
            // Example: with 10 likes, coming to rest at position 9 after position 7 loads more.
            // Coming to rest at 9 again does nothing, so the toast or the request is not repeated.
            if (position != fragment.lastPosition && position == fragment.likes.size() - 1) {
                if (!fragment.noMore) {
                    if (!fragment.loading) {
                        fragment.loading = true;
                        fragment.loadLikes(true);
                    }
                } else {
                    Toast.makeText(fragment.context,
                    		fragment.context.getString(R.string.no_more_like), Toast.LENGTH_SHORT).show();
                }
            }
            // Recorded on every idle event, so moving away from the bottom and coming back
            // triggers again.
            fragment.lastPosition = position;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
