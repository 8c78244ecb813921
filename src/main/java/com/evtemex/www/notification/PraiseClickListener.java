/*
 * Forwards a tap on a comment's praise icon to the fragment's togglePraise for that comment.
 */
package com.evtemex.www.notification;

import android.view.View;

import com.evtemex.www.bean.Comment;

class PraiseClickListener implements android.view.View.OnClickListener {
	final CommentListAdapter adapter;
	final Comment comment;

	PraiseClickListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.togglePraise(comment);
	}
}
