/*
 * Shows the comments of one article inside TopicDetailActivity's scroll view, paging them from the
 * server by comment ID. onCreate reads the article ID and isMe from the arguments and builds the
 * empty comment list and avatar image options; onCreateView wires the list, its adapter and a
 * scroll listener, then starts the first load. loadComments sends a startID cursor plus a limit
 * and hands the response to ListLoadResponseHandler together with this fragment and the load-more
 * flag. togglePraise adds or removes the current user's praise on one comment.
 */
package com.evtemex.www.notification;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.activities.TopicDetailActivity;
import com.evtemex.www.bean.Comment;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.widget.ObservableScrollView;
import com.evtemex.www.views.InnerListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class CommentListFragment extends Fragment {
	/**
	 * Turns the log lines in the lifecycle callbacks and in loadComments on or off.
	 */
	static boolean debug = false;
	int topicId;
	boolean isMe;

	/**
	 * Cursor sent as startID: 0 on a fresh load, otherwise the ID of the last comment already in
	 * the list.
	 */
	private int lastCommentId = 0;
	/**
	 * Number of comments requested per page, sent as the limit parameter.
	 */
	int pageLimit = 10;
	
	private CommentActionCallback interactionListener;
	private InnerListView listView;
	private ObservableScrollView scrollView;
	private TextView emptyView;
	
	ArrayList<Comment> comments;
	CommentListAdapter adapter;
	Context context;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	Gson gson;

	/**
	 * hasMore is reset to false by every fresh load; loading and scrollPosition are left to the
	 * listener and response handler classes that receive this fragment.
	 */
	boolean hasMore = false;
	boolean loading = false;
	int scrollPosition;


	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public CommentListFragment() {
	}


	/**
	 * The keys "isMe" and "id" must match the ones onCreate reads back, or the fragment falls back
	 * to article ID 0 and isMe false.
	 */
	public static CommentListFragment newInstance(boolean isMe, int articleId) {
		CommentListFragment fragment = new CommentListFragment();
		Bundle args = new Bundle();
		args.putBoolean("isMe", isMe);
		args.putInt("id", articleId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Needs onCreateView to have run, since it touches emptyView, listView and adapter; the
	 * adapter is notified only when there is something to show.
	 */
	final void updateEmptyState() {
		if (comments.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.comment_nothing_here);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * Does nothing at all when no user is logged in, and only shows a no-network toast when
	 * offline. The same URL is used both ways: DELETE when the comment is already praised by the
	 * user, POST otherwise; the progress dialog and the comment go to CommentPraiseHandler.
	 */
	void togglePraise(final Comment comment) {
		if(NewleApplication.getInstance().isLoggedIn()) {

			if(!NetworkUtils.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "没有网络连接", Toast.LENGTH_SHORT).show();
			} else {

				String url = ApiUrls.getCommentPraiseUrl(getActivity(), comment.getID());

				ProgressDialog dialog = DialogUtils.showProgressDialog(getActivity(), null);
				CommentPraiseHandler handler = new CommentPraiseHandler(this, dialog, comment);
				if (comment.isMePraised()) {
					//already praised, cancel praise
					HttpHelper.delete(url, null, handler);
				} else {
					HttpHelper.post(url, null, handler);
				}
			}
		}
	}

	

	/**
	 * Example: with the list ending in a comment whose ID is 22, a load-more sends startID=22 and
	 * limit=10, while a fresh load sends startID=0 and limit=10.
	 */
	void loadComments(boolean isLoadMore) {
		if(!NetworkUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "没有网络连接", Toast.LENGTH_SHORT).show();
		} else {
			String url = ApiUrls.getArticleCommentListUrl(context, topicId);
			if (debug) {
				Log.d("CommentListFragment", "评论列表url：" + url );
			}
			//load more: continue after the last loaded comment
			if(isLoadMore && comments.size() != 0) {
				lastCommentId = comments.get(comments.size() - 1).getID();
			}
			//otherwise start again from the beginning
			else {
				lastCommentId = 0;
				hasMore = false;
			}

			RequestParams params = new RequestParams();
			params.put("startID", lastCommentId);
			params.put("limit", pageLimit);

			// The handler gets isLoadMore so it can tell a continuation from a fresh first page.
			HttpHelper.get(url, params, new ListLoadResponseHandler(this, isLoadMore));
		}
	}

	public void reloadComments() {
		loadComments(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (debug) {
			System.out.println("Comment list onCreateView");
		}
		View view = inflater.inflate(R.layout.fragment_comment_list, container, false);

		emptyView = (TextView) view.findViewById(R.id.empty);
		// The text is set here already; updateEmptyState sets it again when it shows the empty
		// view.
		emptyView.setText(getActivity().getString(R.string.comment_nothing_here));


		listView = (InnerListView) view.findViewById(R.id.list);
		adapter = new CommentListAdapter(this, getActivity());
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ListLoadScrollListener(this));
		// scrollView was taken from the host activity in onAttach, which runs before onCreateView,
		// so it is already set here.
		listView.setParentScrollView(scrollView);
		//first load
		loadComments(false);


		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 is handled: a RESULT_OK reloads from the first page, and other
		// results or codes are ignored.
		switch (requestCode) {
			case 0:
				if (resultCode == Activity.RESULT_OK) {
					loadComments(false);
				}
				break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement CommentActionCallback; otherwise attaching fails
			// with a ClassCastException naming the activity.
			interactionListener = (CommentActionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnCommentListFragmentInteractionListener");
		}
		context = activity;
		// The host must also be a TopicDetailActivity, or this cast throws while attaching.
		scrollView = ((TopicDetailActivity) activity).scrollView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (debug) {
			System.out.println("Comment list onCreate");
		}
		// Without arguments, topicId stays 0 and isMe false.
		if (getArguments() != null) {
			topicId = getArguments().getInt("id");
			isMe = getArguments().getBoolean("isMe");
		}

		// The list is created here, before onCreateView builds the adapter and starts the first
		// load that fill it.
		comments = new ArrayList<>();
		gson = new Gson();
		imageLoader = ImageLoader.getInstance();
		// Avatars are drawn with corners rounded by 15dp converted to pixels, the default avatar
		// stands in while loading, for an empty URI and on failure, and RGB_565 uses 2 bytes per
		// pixel instead of the 4 of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer(
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())))
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	}


	@Override
	public void onResume() {
		super.onResume();
		// Paired with the page-end call in onPause so analytics counts the time this list is
		// visible.
		com.umeng.analytics.MobclickAgent.onPageStart("CommentListFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("CommentListFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NewleApplication.getRefWatcher(getActivity()).watch(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// loadComments reads context, so it relies on the fragment being attached; after this
		// point context is null.
		interactionListener = null;
		context = null;
	}

}
