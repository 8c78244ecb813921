package com.evtemex.www.config;

/**
 * 等级名称，下标为等级 0~12
 */
public class LevelNames {

	public static final String[] NAMES = {"LV0", "LV1", "LV2", "LV3", "LV4", "LV5", "LV6", "LV7", "LV8", "LV9",
			"LV10", "LV11", "LV12"};
}
