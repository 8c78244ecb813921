package com.evtemex.www.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 只有一个按钮的提示框
 */
public class AlertDialogHelper {

	private final AlertDialog.Builder builder;
	private String buttonText;
	private DialogInterface.OnClickListener listener;

	private AlertDialogHelper(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/**
	 * title、buttonText 可为 null；按钮文字为 null 时用“确定”
	 */
	public static AlertDialogHelper create(Context context, String message, String title, String buttonText) {
		AlertDialogHelper helper = new AlertDialogHelper(context);
		helper.builder.setMessage(message).setTitle(title).setCancelable(false);
		helper.buttonText = buttonText;
		return helper;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	public void show() {
		builder.setPositiveButton(buttonText == null ? "确定" : buttonText, listener).show();
	}
}
