package com.evtemex.www.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度框
 */
public class DialogUtils {

	/**
	 * 创建进度框但不显示；message 为 null 时显示“请稍后...”
	 */
	public static ProgressDialog createProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message == null ? "请稍后..." : message);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static ProgressDialog showProgressDialog(Context context, String message) {
		ProgressDialog dialog = createProgressDialog(context, message);
		dialog.show();
		return dialog;
	}
}
