/*
 * Plain bean pairing a user's avatar and nickname with a level, a points total and a distance,
 * each set and read through plain accessors.
 */
package com.evtemex.www.bean;

public class UserPoint {

	private String avatar;
	/**
	 * Declared long, unlike level, so values beyond the int range fit.
	 */
	private long distance;
	private int level;
	private String nickName;
	private long points;

	public String getAvatar() {
		return avatar;
	}

	public long getDistance() {
		return distance;
	}

	public int getLevel() {
		return level;
	}

	public String getNickName() {
		return nickName;
	}

	public long getPoints() {
		return points;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPoints(long points) {
		this.points = points;
	}
}
