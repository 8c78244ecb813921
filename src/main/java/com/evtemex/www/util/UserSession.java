/*
 * Keeps the login session in a private SharedPreferences file named "user", behind a lazily
 * created singleton. saveLoginState replaces the whole file with a login state and, when given,
 * the server's login data. The other getters and setters read or patch single keys, and each calls
 * initPreferences first, so the file opens on first use with whichever Context arrives. When
 * nothing is stored, the getters return -1 for the id and empty strings for text.
 */
package com.evtemex.www.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理用户登录信息的单例类
 * <p/>
 * 信息用SP存储在文件中
 */
public class UserSession {

	private static UserSession instance;
	private SharedPreferences preferences;
	
	/**
	 * 构造函数
	 */
	private UserSession() {
	}

	/**
	 * 获取单例
	 */
	public static UserSession getInstance() {
		if (instance == null) {
			return instance = new UserSession();
		}
		return instance;
	}

	/**
	 * 初始化SP（确保只初始化一次）
	 */
	private void initPreferences(Context context) {
		// The preferences object from the first Context is kept, and later contexts are not used
		// to reopen it.
		if (preferences == null) {
			preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		}
	}

	/**
	 * 记录登录信息
	 */
	public void saveLoginState(Context context, int loginState, JSONObject data) {
		// Valid states run from 0 through 4 inclusive; a value such as 5 or -1 throws before
		// anything is written.
		if (loginState > 4 || loginState < 0) {
			throw new RuntimeException("登录状态的值不在合理范围");
		}
		initPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Clearing first keeps keys from a previous login from surviving, so only what follows is
		// committed.
		editor.clear();
		
		//登录状态
		editor.putInt("state", loginState);
		
		// Every listed key must be present in data with the right type. If one is missing, the
		// getter throws and the method returns before commit, leaving the stored session unchanged
		// despite the clear and the new state.
		if (data != null) {
			try {
				editor.putString("imID", data.getString("imID"));
				editor.putString("imPassword", data.getString("imPassword"));
				editor.putString("imUUID", data.getString("imUUID"));
				editor.putInt("userType", data.getInt("userType"));
				editor.putInt("userID", data.getInt("userID"));
				editor.putString("userToken", data.getString("userToken"));
				editor.putString("mobilePhone", data.getString("mobilePhone"));
				editor.putString("pushID", data.getString("pushID"));
				editor.putString("nickName", data.getString("nickName"));
				editor.putString("avatar", data.getString("avatar"));
				editor.putString("tags", data.getString("tags"));
				editor.putBoolean("isFirstLogin", data.getBoolean("isFirstLogin"));
				editor.putBoolean("isMobileValid", data.getBoolean("isMobileValid"));
			} catch (JSONException jsonException) {
				jsonException.printStackTrace();
				return;
			}
		} else {
			//没有返回值则检查并移除所有第三方登录信息
			Platform[] platformArr = ShareSDK.getPlatformList();
			// With no data, every ShareSDK platform that reports a valid authorization has its
			// account removed, and the commit then leaves only the state key.
			for (int i = 0, len = platformArr.length; i < len; i++) {
				Platform plat = platformArr[i];
				if (plat.isValid()) {
					plat.removeAccount();
				}
			}
		}

		editor.commit();
	}
	
	/**
	 * 直接记录手机号码是否已被校验过
	 */
	public void setMobileValid(Context context, boolean isValid) {
		initPreferences(context);
		preferences.edit().putBoolean("isMobileValid", isValid).commit();
	}

	public boolean isLoggedIn(Context context) {
		initPreferences(context);
		// Any stored state other than 0 counts as logged in, and an empty file reads as 0.
		return preferences.getInt("state", 0) != 0;
	}
	
	public boolean getFlag(Context context, String key) {
		initPreferences(context);
		return preferences.getBoolean(key, false);
	}

	public int getLoginState(Context context) {
		initPreferences(context);
		return preferences.getInt("state", 0);
	}
	
	public void setMobilePhone(Context context, String mobilePhone) {
		initPreferences(context);
		preferences.edit().putString("mobilePhone", mobilePhone).commit();
	}
	
	public void setAvatar(Context context, String avatar) {
		initPreferences(context);
		preferences.edit().putString("avatar", avatar).commit();
	}
	
	public Map<String, ?> getAllPrefs(Context context) {
		initPreferences(context);
		return preferences.getAll();
	}
	
	public int getUserId(Context context) {
		initPreferences(context);
		// Returns -1 when no user is stored, which ClientParams treats as having no session.
		return preferences.getInt("userID", -1);
	}
	
	public String getUserToken(Context context) {
		initPreferences(context);
		return preferences.getString("userToken", "");
	}
	
	public String getNickName(Context context) {
		initPreferences(context);
		return preferences.getString("nickName", "");
	}
	
	public String getAvatar(Context context) {
		initPreferences(context);
		return preferences.getString("avatar", "");
	}
	
	public String getMobilePhone(Context context) {
		initPreferences(context);
		return preferences.getString("mobilePhone", "");
	}
	
	public boolean isMobileValid(Context context) {
		initPreferences(context);
		return preferences.getBoolean("isMobileValid", false);
	}

	/**
	 * 环信（IM）账号，即登录返回的 imID
	 */
	public String getImUserName(Context context) {
		initPreferences(context);
		return preferences.getString("imID", "");
	}

	/**
	 * 发布时一次最多可选的照片数（与选图各页面的 9 张一致）
	 */
	public int getPickPhotoLimit(Context context) {
		// Fixed at 9, whatever the context or login.
		return 9;
	}
}
