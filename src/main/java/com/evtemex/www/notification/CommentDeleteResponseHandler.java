/*
 * Handles the HTTP reply to a comment delete request. Both outcomes first dismiss the progress
 * dialog that the adapter showed before sending. A failure shows a short toast carrying the status
 * code. On success it asks the fragment to load comments again.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;

class CommentDeleteResponseHandler extends TextHttpResponseHandler {
	
	final CommentListAdapter adapter;
	final ProgressDialog dialog;
	
	CommentDeleteResponseHandler(CommentListAdapter adapter, ProgressDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		dialog.dismiss();
        Toast.makeText(adapter.context,
        		"访问出错[" + statusCode + "]",
                Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		dialog.dismiss();
        if (CommentListFragment.debug) {
            System.out.println(responseString);
        }
        // The body's own status is parsed separately from the HTTP status. Any body status other
        // than 200 leaves the displayed list as it was.
        int rspCode = ResponseStatusParser.create(adapter.context).parseStatus(responseString);
        if (rspCode == 200) {
            // The entry is not removed from the local list. The list changes only through this
            // loadComments call.
            adapter.fragment.loadComments(false);
        }
	}
	
}
