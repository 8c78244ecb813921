package com.evtemex.www.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取接口返回的 status：200 为成功；其他值时提示服务器给的 msg。
 * 449 表示需先验证手机号，由调用方跳转验证。
 */
public class ResponseStatusParser {

	private final Context context;

	private ResponseStatusParser(Context context) {
		this.context = context;
	}

	public static ResponseStatusParser create(Context context) {
		return new ResponseStatusParser(context);
	}

	/**
	 * 解析返回体；不是 JSON 时提示解析失败并返回 -1
	 */
	public int parseStatus(String body) {
		try {
			return checkStatus(new JSONObject(body));
		} catch (JSONException e) {
			showMessage("数据解析失败");
			return -1;
		}
	}

	public int checkStatus(JSONObject json) {
		int status = json.optInt("status", -1);
		if (status != 200) {
			String msg = json.optString("msg");
			showMessage(TextUtils.isEmpty(msg) ? "操作失败" : msg);
		}
		return status;
	}

	// 同步请求在后台线程回调，提示放到主线程
	private void showMessage(final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
