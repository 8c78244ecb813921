package com.evtemex.www.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtemex.www.bean.DiscoverSlider;
import com.evtemex.www.ui.activity.AuctionDetailActivity;
import com.evtemex.www.ui.activity.EventDetailActivity;
import com.evtemex.www.ui.activity.GachaActivity;
import com.evtemex.www.ui.activity.InformationDetailActivity;
import com.evtemex.www.ui.activity.ResourceDetailActivity;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.ui.activity.VideoDetailActivity;
import com.evtemex.www.ui.activity.WebviewActivity;

/**
 * 轮播图点击：http 地址交给浏览器，否则按地址里的关键字打开对应详情页（id 取 "id=" 之后的部分），
 * 与发现页 DiscoverFragment 的规则相同
 */
public class SliderRouter {

	private final Context context;

	private SliderRouter(Context context) {
		this.context = context;
	}

	public static SliderRouter getInstance(Context context) {
		return new SliderRouter(context);
	}

	public void route(DiscoverSlider slider) {
		String url = slider.getUrl();
		if (url.startsWith("http")) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return;
		}
		String id = url.substring(url.indexOf("id=") + 3);
		Intent intent;
		if (url.contains("activity")) {
			intent = new Intent(context, EventDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("name", slider.getTitle());
		} else if (url.contains("article")) {
			if (id.length() == 0) {
				return;
			}
			intent = new Intent(context, TopicDetailActivity.class);
			intent.putExtra("id", Integer.valueOf(id));
		} else if (url.contains("gacha")) {
			if (id.length() == 0 || Integer.valueOf(id) == 0) {
				return;
			}
			intent = new Intent(context, GachaActivity.class);
			intent.putExtra("id", Integer.valueOf(id));
		} else if (url.contains("auction")) {
			if (id.length() == 0) {
				return;
			}
			intent = new Intent(context, AuctionDetailActivity.class);
			intent.putExtra("auctionID", Integer.valueOf(id));
		} else if (url.contains("video")) {
			if (id.length() == 0) {
				return;
			}
			intent = new Intent(context, VideoDetailActivity.class);
			intent.putExtra("title", slider.getTitle());
			intent.putExtra("id", Integer.valueOf(id));
			intent.putExtra("summery", "");
			intent.putExtra("imgurl", slider.getImageUrl());
		} else if (url.contains("resource")) {
			if (id.length() == 0) {
				return;
			}
			intent = new Intent(context, ResourceDetailActivity.class);
			intent.putExtra("id", Integer.valueOf(id));
		} else if (url.contains("information")) {
			if (id.length() == 0) {
				return;
			}
			intent = new Intent(context, InformationDetailActivity.class);
			intent.putExtra("id", Integer.valueOf(id));
		} else if (url.contains("knowledge")) {
			intent = new Intent(context, WebviewActivity.class);
			intent.putExtra("title", slider.getTitle());
			intent.putExtra("link", ApiUrls.getBaseUrl() + "/static/knowledgeDetail.php?ID=" + id);
		} else {
			return;
		}
		context.startActivity(intent);
	}
}
