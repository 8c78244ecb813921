package com.evtemex.www.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 用积分兑换扭蛋次数：1 次 20 积分，5 次 80 积分，10 次 150 积分。
 * 兑换请求发往扭蛋接口（settype=exchange），成功后把服务器给的剩余次数交给监听者
 */
public class GachaDrawer {

	private static final int[] COUNTS = {1, 5, 10};
	private static final String[] ITEMS = {"1次（20积分）", "5次（80积分）", "10次（150积分）"};

	private final Context context;
	private final int gachaId;
	private final GachaDrawListener listener;
	private int points;

	public GachaDrawer(Context context, int gachaId, GachaDrawListener listener) {
		this.context = context;
		this.gachaId = gachaId;
		this.listener = listener;
	}

	/**
	 * 记下当前积分（未知时为 -1），show 时显示
	 */
	public void draw(int points) {
		this.points = points;
	}

	public void show() {
		new AlertDialog.Builder(context)
				.setTitle(points < 0 ? "兑换扭蛋次数" : "兑换扭蛋次数（当前积分" + points + "）")
				.setItems(ITEMS, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exchange(COUNTS[which]);
					}
				})
				.show();
	}

	private void exchange(int count) {
		new OkHttpRequest.Builder()
				.url(ApiUrls.getApiUrl(context, "/gacha/" + gachaId, false))
				.addParams("settype", "exchange")
				.addParams("num", String.valueOf(count))
				.post(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtils.show(context, "兑换失败，请稍后再试");
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject json = new JSONObject(response);
							if (json.has("error")) {
								ToastUtils.show(context, json.getString("error"));
							} else {
								listener.onDrawResult(json.getInt("gachaLeft"));
							}
						} catch (JSONException e) {
							ToastUtils.show(context, "数据解析失败");
						}
					}
				});
	}

	public interface GachaDrawListener {
		void onDrawResult(int coinsLeft);
	}
}
