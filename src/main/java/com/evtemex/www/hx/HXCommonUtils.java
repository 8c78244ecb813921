package com.evtemex.www.hx;

import android.os.Environment;

public class HXCommonUtils {

	/**
	 * 录音文件存在外部存储上，没有外部存储就不能录音
	 */
	public static boolean canRecordVoice() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
