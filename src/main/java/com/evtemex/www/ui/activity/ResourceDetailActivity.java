/*
 * Shows one resource. initView reads the id extra, and getUrl builds the detail URL from it.
 * onSuccess parses the "data" object into ResourceDetail, loads its first image with Glide and
 * fills in the name and content text. The parsed url is kept so the download button can pass it to
 * DownLoadActivity.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.ResourceDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceDetailActivity extends BaseActivity{
	
	@Bind(R.id.iv_img)ImageView iv_img;
	@Bind(R.id.tv_name)TextView tv_name;
	@Bind(R.id.tv_script)TextView tv_script;
	
	/**
	 * Defaults to 0 when the extra is missing. getUrl relies on initView having set it first.
	 */
	private int id;
	private String downloadUrl,url;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_resource_detail;
	}
	
	@Override
	protected synchronized void onSuccess(JSONObject jsonObject) {
		super.onSuccess(jsonObject);
		try {
			JSONObject data = jsonObject.getJSONObject("data");
			
			ResourceDetail detail = getGson().fromJson(data.toString(), ResourceDetail.class);
			
			url = detail.getUrl();
			
			// Only the first image is shown. An empty array leaves the image view as the layout
			// defines it.
			if (detail.getImgs().length > 0) {
				Glide.with(this)
					.load(detail.getImgs()[0])
					.crossFade()
					.into(iv_img);
			}
			
			tv_name.setText(detail.getTitle());
			tv_script.setText(detail.getContent());
			
			// Stays null until a response has been parsed, so a tap before that sends a null "url"
			// extra.
			downloadUrl = detail.getUrl();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void initView() {
		setTitleText("详情");
		setLeftButton(R.drawable.back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		id = getIntent().getIntExtra("id", 0);
		
	}
	
	@Override
	public String getUrl() {
		return ApiUrls.getResourceDetailUrl(this, id);
	}
	
	@OnClick(R.id.btn_download)
	public void toDownload() {
		startActivity(new Intent(this, DownLoadActivity.class).putExtra("url", downloadUrl));
	}

}
