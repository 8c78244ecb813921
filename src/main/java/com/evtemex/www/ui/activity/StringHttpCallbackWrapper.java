package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 返回体为 {"status":200,"msg":..,"data":..} 的请求回调：结束时关闭进度框，
 * getError() 为 0 表示成功，否则为服务器的 status（返回体不是 JSON 或请求失败时为 -1）
 */
public abstract class StringHttpCallbackWrapper extends StringCallback {

	private final ProgressDialog dialog;
	private int error = -1;

	public StringHttpCallbackWrapper() {
		this(null);
	}

	public StringHttpCallbackWrapper(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		dismiss();
		try {
			int status = new JSONObject(response).optInt("status", -1);
			error = status == 200 ? 0 : status;
		} catch (JSONException e) {
			error = -1;
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		dismiss();
		error = -1;
	}

	public int getError() {
		return error;
	}

	/**
	 * 把返回体的 data 解析成 clazz；没有 data 或格式不符时返回 null
	 */
	public <T> T getValue(String json, Class<T> clazz) {
		try {
			Object data = new JSONObject(json).opt("data");
			return data == null ? null : new Gson().fromJson(data.toString(), clazz);
		} catch (JSONException | RuntimeException e) {
			return null;
		}
	}

	private void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
