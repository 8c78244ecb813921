/*
 * Collects feedback text and photos, then posts them in one multipart request. Photos come back
 * under request code 0 as a list of paths, which replace photoPaths and refresh the photo grid.
 * The right title-bar button triggers the send, and its response goes to
 * FeedbackSubmitResponseHandler together with the progress dialog.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity {

	private EditText contentEdit;
	/**
	 * Replaced as a whole on each successful pick. The order of the list sets the photo field
	 * numbers.
	 */
	ArrayList<String> photoPaths = new ArrayList<String>();
	private RecyclerView photoList;
	private FeedbackImageAdapter photoAdapter;
	
	final void sendFeedback() {
		String feedbackContent = contentEdit.getText().toString().trim();
		// Refuses only when both the trimmed text and the photo list are empty, so text alone or
		// photos alone are still sent.
		if((TextUtils.isEmpty(feedbackContent)) && (photoPaths.size() == 0)) {
			Toast.makeText(this, "\u60a8\u6ca1\u6709\u6dfb\u52a0\u4efb\u4f55\u53cd\u9988\u5185\u5bb9", Toast.LENGTH_SHORT).show();
		} else {
			if(!NetworkUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, R.string.network_connection_unavailable, Toast.LENGTH_SHORT).show();
			} else {
				String url = ApiUrls.buildUrl(this, "/user/feedback", false);
				RequestParams params = new RequestParams();
				params.put("content", feedbackContent);
				// Photos go out as photo1, photo2 and so on, so the path at index 0 becomes
				// "photo1". An unreadable file is printed and skipped while the rest are still
				// sent.
				for(int i = 0; i < photoPaths.size(); i++) {
					try {
						params.put("photo" + (i+1), new File(photoPaths.get(i)));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				ProgressDialog onProgressDialog = DialogUtils.showProgressDialog(this, "\u6b63\u5728\u63d0\u4ea4\u53cd\u9988\uff0c\u8bf7\u7a0d\u540e");
				HttpHelper.post(url, params, new FeedbackSubmitResponseHandler(this, onProgressDialog));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0) {
			if(resultCode == Activity.RESULT_OK) {
				ArrayList<String> selectedPathList = null;
				// A result with no data or no list clears the selection rather than keeping the
				// old one.
				if(data != null) {
					selectedPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
				}
				photoPaths.clear();
				if(selectedPathList != null) {
					photoPaths.addAll(selectedPathList);
				}
				photoAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_feedback);
		
		setLeftClickListener(new FeedbackCloseClickListener(this));
		setRightClickListener(new FeedbackSubmitClickListener(this));
		
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		photoList = (RecyclerView) findViewById(R.id.feedback_photo_list);
		// Three columns, scrolling vertically.
		photoList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		photoAdapter = new FeedbackImageAdapter(this, this);
		photoList.setAdapter(photoAdapter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedbackActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedbackActivity");
		MobclickAgent.onResume(this);
	}
}
