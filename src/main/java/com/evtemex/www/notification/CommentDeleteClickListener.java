/*
 * Forwards a tap on a comment's delete button to the adapter, which sends a delete request for
 * that comment's ID.
 */
package com.evtemex.www.notification;

import android.view.View;

import com.evtemex.www.bean.Comment;

class CommentDeleteClickListener implements android.view.View.OnClickListener  {
	
	final CommentListAdapter adapter;
	final Comment comment;
	
	CommentDeleteClickListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteComment(comment.getID());
	}
	
}
