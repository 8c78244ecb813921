/*
 * Opens the comment screen as a reply to one comment, passing the fragment's topic ID and the
 * comment's ID.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.activities.TopicCommentActivity;
import com.evtemex.www.bean.Comment;

class ReplyClickListener implements android.view.View.OnClickListener {
	final CommentListAdapter adapter;
	final Comment comment;

	ReplyClickListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Logged-out users get no response to the tap.
		if (NewleApplication.getInstance().isLoggedIn()) {
            Intent commentIntent = new Intent(adapter.fragment.getActivity(),
                    TopicCommentActivity.class);
            commentIntent.putExtra("topicID", adapter.fragment.topicId);
            commentIntent.putExtra("commentID", comment.getID());
            // Started for a result with request code 0, so the fragment receives the outcome when
            // the comment screen closes.
            adapter.fragment.startActivityForResult(commentIntent, 0);
        }
	}
}
