package com.evtemex.www.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（与启动页、引导页共用 "config" 文件）
 */
public class PreferenceHelper {

	private final SharedPreferences preferences;

	public PreferenceHelper(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static PreferenceHelper getInstance(Context context) {
		return new PreferenceHelper(context);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	public String get(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
