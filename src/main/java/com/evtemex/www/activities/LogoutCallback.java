package com.evtemex.www.activities;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * Result of the chat logout started by LogoutListener. The settings screen has already moved on to
 * the login screen, so a failure is only logged.
 */
class LogoutCallback implements EMCallBack {

	final LogoutListener listener;

	LogoutCallback(LogoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(int code, String message) {
		Log.e("LogoutCallback", "chat logout failed [" + code + "]: " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

}
