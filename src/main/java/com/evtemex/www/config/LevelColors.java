package com.evtemex.www.config;

/**
 * 等级名称的文字颜色（颜色资源 id），下标为等级 0~12
 */
public class LevelColors {

	public static final int[] COLORS = {android.R.color.darker_gray, android.R.color.holo_green_light,
			android.R.color.holo_green_dark, android.R.color.holo_blue_light, android.R.color.holo_blue_bright,
			android.R.color.holo_blue_dark, android.R.color.holo_purple, android.R.color.holo_orange_light,
			android.R.color.holo_orange_dark, android.R.color.holo_red_light, android.R.color.holo_red_dark,
			android.R.color.black, android.R.color.primary_text_light};
}
