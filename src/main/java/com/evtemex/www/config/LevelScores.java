package com.evtemex.www.config;

/**
 * 各等级所需的总经验（LEVEL_i 为升到 i 级的门槛）
 */
public class LevelScores {

	public static final int LEVEL_0 = 0;
	public static final int LEVEL_1 = 200;
	public static final int LEVEL_2 = 500;
	public static final int LEVEL_3 = 1000;
	public static final int LEVEL_4 = 2000;
	public static final int LEVEL_5 = 3500;
	public static final int LEVEL_6 = 5000;
	public static final int LEVEL_7 = 8000;
	public static final int LEVEL_8 = 12000;
	public static final int LEVEL_9 = 18000;
	public static final int LEVEL_10 = 25000;
	public static final int LEVEL_11 = 35000;
	public static final int LEVEL_12 = 50000;
}
