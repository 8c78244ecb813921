/*
 * Opens the user-info screen for a comment's author, passing the author's customer ID as the "id"
 * extra.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.Comment;

class CommentAuthorClickListener implements android.view.View.OnClickListener  {
	
	final CommentListAdapter adapter;
	final Comment comment;

	CommentAuthorClickListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// Both the context and the launch go through the adapter's owning fragment, so the
		// fragment must still be attached when the tap arrives.
		Intent intent = new Intent(adapter.fragment.getActivity(), UserInfoActivity.class);
        intent.putExtra("id", comment.getCustomerID());
        adapter.fragment.startActivity(intent);
	}
}
