package com.evtemex.www.hx;

import android.content.Context;
import android.text.Spannable;

import com.easemob.easeui.utils.EaseSmileUtils;

/**
 * 表情文字：交给 EaseUI 的表情表
 */
public class SmileUtils {

	public static Spannable getSmiledText(Context context, CharSequence text) {
		return EaseSmileUtils.getSmiledText(context, text);
	}

	/**
	 * key 是否为一个表情代码
	 */
	public static boolean containsKey(String key) {
		return !getSmiledText(null, key).toString().equals(key);
	}
}
