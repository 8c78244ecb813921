package com.evtemex.www.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

	public static Toast make(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}

	public static Toast make(Context context, int resId) {
		return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String text) {
		make(context, text).show();
	}

	public static void show(Context context, int resId) {
		make(context, resId).show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	public static void showToastLong(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 只显示一张图片的提示
	 */
	public static Toast makeImageToast(Context context, int drawableId) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(drawableId);
		Toast toast = new Toast(context);
		toast.setView(imageView);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}
}
