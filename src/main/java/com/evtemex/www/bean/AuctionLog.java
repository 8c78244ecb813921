/*
 * Records one AuctionLog row: its ids, a nickname and an image path, a price as a float and a time
 * as a string. The class has no logic beyond getters and setters.
 */
package com.evtemex.www.bean;

public class AuctionLog {
	private int auctionID;
	private int ID;
	private String nickName;
	private float payprice;
	private String paytime;
	/**
	 * userID is a long while ID and auctionID are ints, matching the long payUserID in Auction.
	 */
	private long userID;
	private String userImg;
	public int getAuctionID() {
		return auctionID;
	}
	public int getID() {
		return ID;
	}
	public String getNickName() {
		return nickName;
	}
	public float getPayprice() {
		return payprice;
	}
	public String getPaytime() {
		return paytime;
	}
	public long getUserID() {
		return userID;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setAuctionID(int auctionID) {
		this.auctionID = auctionID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPayprice(float payprice) {
		this.payprice = payprice;
	}
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	public void setUserID(long userID) {
		this.userID = userID;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	
	
}
