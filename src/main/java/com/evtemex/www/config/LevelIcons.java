package com.evtemex.www.config;

import com.evtemex.www.R;

/**
 * 等级图标（drawable 资源 id），下标为等级 0~12
 */
public class LevelIcons {

	public static final int[] ICONS = {R.drawable.level_0, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3,
			R.drawable.level_4, R.drawable.level_5, R.drawable.level_6, R.drawable.level_7, R.drawable.level_8,
			R.drawable.level_9, R.drawable.level_10, R.drawable.level_11, R.drawable.level_12};
}
