/*
 * Copies share templates from the server into local preferences. On a parsed status of 200, it
 * reads nineteen strings from the response's data object. All of them are written to the
 * ShareTemplate preferences in one commit. Network failures and other statuses leave the stored
 * values as they were.
 */
package com.evtemex.www.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ShareConfigHandler extends TextHttpResponseHandler {

	final MainActivity activity;

	ShareConfigHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			// This uses the main activity's existing parser rather than creating a new
			// ResponseStatusParser.
			int status = activity.parser.parseStatus(responseString);
			if (status != 200) {
				return;
			}
			// Every field must be present. getString throws on the first missing field, the catch
			// skips the commit, and none of the nineteen values is saved.
			JSONObject data = new JSONObject(responseString).getJSONObject("data");
			// The preference keys are snake_case forms of the server field names; for example,
			// appSMSShareContent is stored as app_sms_content.
			SharedPreferences share = activity.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = share.edit();
			editor.putString("app_sms_content", data.getString("appSMSShareContent"));
			editor.putString("app_wechat_link", data.getString("appWechatShareLink"));
			editor.putString("app_wechat_pic", data.getString("appWechatSharePic"));
			editor.putString("app_wechat_content", data.getString("appWechatShareContent"));
			editor.putString("gacha_wechat_link", data.getString("gachaWechatShareLink"));
			editor.putString("gacha_wechat_content", data.getString("gachaWechatShareContent"));
			editor.putString("article_wechat_content", data.getString("articleWechatShareContent"));
			editor.putString("article_wechat_link", data.getString("articleWechatShareLink"));
			editor.putString("app_weibo_pic", data.getString("appWeiboSharePic"));
			editor.putString("app_weibo_content", data.getString("appWeiboShareContent"));
			editor.putString("gacha_weibo_content", data.getString("gachaWeiboShareContent"));
			editor.putString("article_weibo_content", data.getString("articleWeiboShareContent"));
			editor.putString("app_qq_content", data.getString("appQQShareContent"));
			editor.putString("app_qq_link", data.getString("appQQShareLink"));
			editor.putString("app_qq_pic", data.getString("appQQSharePic"));
			editor.putString("article_qq_content", data.getString("articleQQShareContent"));
			editor.putString("article_qq_link", data.getString("articleQQShareLink"));
			editor.putString("gacha_qq_content", data.getString("gachaQQShareContent"));
			editor.putString("gacha_qq_link", data.getString("gachaQQShareLink"));
			// commit writes synchronously on the calling thread and returns a success flag, which
			// is ignored here.
			editor.commit();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failures are ignored, so any templates saved earlier stay stored.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

}
