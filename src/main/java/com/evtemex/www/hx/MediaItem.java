package com.evtemex.www.hx;

/**
 * A video on the device offered for sending: its file path, length in milliseconds and size in
 * bytes.
 */
public class MediaItem {

	public String path;
	public int duration;
	public long size;
}
