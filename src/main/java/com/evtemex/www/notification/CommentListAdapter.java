/*
 * Supplies the rows of a swipeable comment list whose data is the fragment's comments list. Each
 * row shows the author's avatar, name, time, praise count and any quoted reply. Swiping, which
 * reveals a delete button, is allowed only for the viewer's own comments or when the fragment's
 * isMe flag is set. Per-row click listeners route taps to the author screen, the praise toggle,
 * the reply screen and deleteComment. CommentDeleteResponseHandler then closes the progress
 * dialog.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.evtemex.www.R;
import com.evtemex.www.bean.Comment;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;

public class CommentListAdapter extends BaseSwipeAdapter {

	final CommentListFragment fragment;
	/**
	 * Used for inflating rows, toasts, network checks and building request URLs.
	 */
	Context context;
	
	public CommentListAdapter(CommentListFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * Without a network connection this shows a toast and sends nothing. Otherwise the dialog
	 * shown here is dismissed by CommentDeleteResponseHandler on either outcome.
	 */
	final void deleteComment(int commentId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "没有网络连接",
                    Toast.LENGTH_SHORT).show();
        } else {
            String requestUrl = ApiUrls.getCommentUrl(context, commentId);
            if (fragment.debug) {
                Log.d("CommentListFragment", "删除评论url：" + requestUrl);
            }

            // The dialog is passed to the response handler, which dismisses it whether the request
            // succeeds or fails.
            ProgressDialog dialog = DialogUtils.showProgressDialog(context, null);
            HttpHelper.delete(requestUrl, null,
                    new CommentDeleteResponseHandler(this, dialog));
        }
    }
	
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe_layout;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.comment_list_mine_item,
                parent, false);
	}

	@Override
	public void fillValues(int position, View view) {
		// The view may be a reused row, so every field and listener is set again here for the
		// current position.
		SwipeLayout swipe = (SwipeLayout) view.findViewById(R.id.swipe_layout);
        ImageView avatarView = (ImageView) view.findViewById(R.id.avatar);
        TextView nicknameView = (TextView) view.findViewById(R.id.nickname);
        TextView timeView = (TextView) view.findViewById(R.id.time);
        TextView praiseCountText = (TextView) view.findViewById(R.id.praise_text);
        ImageView praiseIcon = (ImageView) view.findViewById(R.id.praise_icon);
        TextView replyText = (TextView) view.findViewById(R.id.reply_text);
        TextView contentText = (TextView) view.findViewById(R.id.content_text);
        Button deleteBtn = (Button) view.findViewById(R.id.delete_button);
        
        final Comment comment = fragment.comments.get(position);
        // Closes any swipe left open on a reused row, without animation, so a new position never
        // appears with its delete button already showing.
        swipe.close(false);
        // A comment counts as the viewer's own when its customer ID equals the session user ID.
        if (fragment.isMe || comment.getCustomerID() == UserSession.getInstance().getUserId(context)) {
        	swipe.setSwipeEnabled(true);
        } else {
        	swipe.setSwipeEnabled(false);
        }
        
        // The avatar is loaded with the fragment's shared loader and display options.
        fragment.imageLoader.displayImage(comment.getCustomer().getAvatarPic(), avatarView, fragment.displayOptions);
        avatarView.setOnClickListener(new CommentAuthorClickListener(this, comment));
        nicknameView.setText(comment.getCustomer().getNickName());

        timeView.setText(comment.getCreateTime().getDate());

        // Appending "" passes a String. Calling setText with a bare int would treat it as a
        // resource ID.
        praiseCountText.setText(comment.getPraiseCount() + "");
        if (comment.isMePraised()) {
            praiseIcon.setImageResource(R.drawable.praised);
        } else {
            praiseIcon.setImageResource(R.drawable.praise);
        }
        praiseIcon.setOnClickListener(new PraiseClickListener(this, comment));

        // The quoted-reply line is hidden when there is no other comment's content. Otherwise it
        // shows that comment's author nickname followed by its content.
        if (TextUtils.isEmpty(comment.getOtherCommentContent())) {
            replyText.setVisibility(View.GONE);
        } else {
            replyText.setVisibility(View.VISIBLE);
            replyText.setText("回复 " + comment.getOtherCustomer().getNickName() + "："
                    + comment.getOtherCommentContent());
        }

        contentText.setText(comment.getContent());
        
        // Tapping the comment body starts a reply to this comment.
        contentText.setOnClickListener(new ReplyClickListener(this, comment));

        // The row layout may not contain a delete button, so its listener is attached only when
        // one is found.
        if (deleteBtn != null) {
        	deleteBtn.setOnClickListener(new CommentDeleteClickListener(this, comment));
        }
	}

	@Override
	public int getCount() {
		return fragment.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the ID, so IDs are not stable when the comments list changes.
		return position;
	}

}
