package com.evtemex.www.util;

/**
 * 星座：下标从 0 开始，0 为白羊座，依次到 11 双鱼座（与 R.array.constellation 同序）
 */
public class ConstellationUtil {

	// 每个月中下一个星座开始的日子，从 1 月开始（1 月 20 日起为水瓶座）
	private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

	public static int getConstellation(int month, int day) {
		// 1 月 20 日前为摩羯座（9），之后水瓶座（10）；每月递增一个
		int index = day < START_DAYS[month - 1] ? month + 8 : month + 9;
		return index % 12;
	}
}
