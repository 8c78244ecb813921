package com.evtemex.www.util;

/**
 * 按显示宽度计长度：汉字等非 ASCII 字符算 2，ASCII 字符算 1
 */
public class StringUtils {

	public static int getLength(CharSequence s) {
		int length = 0;
		for (int i = 0; i < s.length(); i++) {
			length += s.charAt(i) < 128 ? 1 : 2;
		}
		return length;
	}

	/**
	 * 截取到长度不超过 max
	 */
	public static String truncate(CharSequence s, int max) {
		int length = 0;
		int end = 0;
		while (end < s.length()) {
			length += s.charAt(end) < 128 ? 1 : 2;
			if (length > max) {
				break;
			}
			end++;
		}
		return s.subSequence(0, end).toString();
	}
}
