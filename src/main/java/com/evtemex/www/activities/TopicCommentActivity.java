/*
 * Screen for writing a comment on a topic, optionally as a reply to another comment. onCreate
 * reads the topic and comment ids from the intent, attaches a CommentTextWatcher to the input, and
 * gives the title bar a CommentCancelListener and a CommentSubmitListener. submitComment validates
 * the text and posts it, using isSending to block repeat submits.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;

public class TopicCommentActivity extends Activity {

	private int commentId;
	private int topicId;
	TextView countText;
	EditText contentInput;
	boolean isSending = false;
	boolean isEditable = false;

	final void submitComment(String content){
		// Checks run in this order: a request already in flight, empty text, more than 140
		// characters, then no network. isSending is set only after all of them pass, so a rejected
		// submit can be tried again.
		if(isSending){
			return;
		}

		if(TextUtils.isEmpty(content)){
			Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if (content.length() > 140) {
			Toast.makeText(this, "评论内容不能超过140个字", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		isSending = true;
		String url = ApiUrls.getArticleCommentUrl(this, topicId);
		RequestParams params = new RequestParams();
		params.put("content", content);
		// A commentId of -1 means a comment on the topic itself; any other value is sent as
		// otherCommentID to make this a reply.
		if (commentId != -1) {
			params.put("otherCommentID", commentId);
		}

		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
		// 提交评论
		HttpHelper.post(url, params, new CommentPostHandler(this, progressDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_comment);
		// Both ids default to -1 when the extra is missing.
		topicId = getIntent().getIntExtra("topicID", -1);
		commentId = getIntent().getIntExtra("commentID", -1);

		contentInput = (EditText) findViewById(R.id.comment_content_input);
		contentInput.addTextChangedListener(new CommentTextWatcher(this));

		countText = (TextView) findViewById(R.id.text_input_count);

		TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		mTitleBar.setOnLeftButtonClick(new CommentCancelListener(this));
		mTitleBar.setOnRightButtonClick(new CommentSubmitListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent analytics calls; onPageEnd here pairs with onPageStart in onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd("TopicCommentActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("TopicCommentActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
