package com.evtemex.www.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ApiUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows the user's award list fetched from /user/award/list.
 */
public class MyGachaActivity extends BaseActivity {

	GachaListAdapter adapter;
	ArrayList<JSONObject> awards;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	private Gson gson;
	private ListView listView;
	private void initViews() {
		setLeftClickListener(new CloseGachaClickListener(this));
		
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk. ARGB_8888 uses 4 bytes per pixel, so a 200x200
		// image takes 160,000 bytes.
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();
		
		gson = new Gson();
		listView = (ListView) findViewById(R.id.list_conversation);
		listView.setOnItemClickListener(new GachaAwardItemClickListener(this));
		// awards starts empty and the adapter is attached before any data arrives.
		awards = new ArrayList<JSONObject>();
		adapter = new GachaListAdapter(this);
		listView.setAdapter(adapter);
	}

	final Dialog createGachaDialog() {
		Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(R.layout.dialog_gacha_end);
		return dialog;
	}

	/**
	 * With no network, only a toast is shown and no progress dialog is opened. Otherwise the
	 * progress dialog is passed to the handler; nothing in this class dismisses it.
	 */
	private void loadAwardList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.str_network_unavailable, Toast.LENGTH_SHORT).show();
			return;
		}
		String url = ApiUrls.buildUrl(this, "/user/award/list", false);
		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
		HttpHelper.get(url, null, new GachaListHandler(this, progressDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygacha);
		// Views and the adapter must exist before the request is sent.
		initViews();
		loadAwardList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MyGachaActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("MyGachaActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
