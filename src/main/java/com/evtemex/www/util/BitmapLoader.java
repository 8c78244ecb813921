package com.evtemex.www.util;

import android.graphics.Bitmap;

import com.easemob.util.ImageUtils;

/**
 * 按目标尺寸采样读取图片，避免整张解码
 */
public class BitmapLoader {

	/**
	 * 取不小于 width×height 的最大 2 的幂采样率；文件不是图片时返回 null
	 */
	public static Bitmap loadThumbnail(String path, int width, int height) {
		return ImageUtils.decodeScaleImage(path, width, height);
	}
}
