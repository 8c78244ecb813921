package com.evtemex.www.util;

import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;

/**
 * 名字的拼音首字母
 */
public class PinyinUtil {

	/**
	 * 汉字取拼音首字母，其他取原字符，统一大写；空名字返回 '#'
	 */
	public static char getFirstLetter(String name) {
		ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name);
		if (tokens.isEmpty() || tokens.get(0).target.isEmpty()) {
			return '#';
		}
		return Character.toUpperCase(tokens.get(0).target.charAt(0));
	}

	public static boolean isLetter(char c) {
		return c >= 'A' && c <= 'Z';
	}
}
