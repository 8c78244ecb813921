/*
 * Holds the data of one auction: prices as floats, its AuctionLog list, image paths, a status code
 * with a separate status name, and begin, end and pay times. Those times are kept both as seconds
 * counts and as strings. No method derives one field from another, so a caller that changes
 * beginSecond must also set beginTime itself, and likewise for the other pairs.
 */
package com.evtemex.www.bean;

import java.util.List;

public class Auction {
	private float addPrice;
	/**
	 * Null until set; the getter hands back the stored list without copying.
	 */
	private List<AuctionLog> auctionlogList;
	private float beginPrice;
	private long beginSecond;
	private String beginTime;
	private long endSecond;
	private String endTime;
	private int ID;
	/**
	 * The array is stored and returned by reference, so changes made through either side show in
	 * this object.
	 */
	private String[] imgs;
	private float newPrice;
	private float overPrice;
	private long payTimeOutSecond;
	private String payEndTime;
	private long payUserID;
	private String payorderID;
	/**
	 * status and statusName are independent fields; setting one leaves the other as it was.
	 */
	private int status;
	private String statusName;
	private String summary;
	private String title;
	
	public float getAddPrice() 
	{
		return addPrice;
	}
	public List<AuctionLog> getAuctionlogList() 
	{
		return auctionlogList;
	}
	public float getBeginPrice() 
	{
		return beginPrice;
	}
	public long getBeginSecond() 
	{
		return beginSecond;
	}
	public String getBeginTime()
	{
		return beginTime;
	}
	public long getEndSecond() 
	{
		return endSecond;
	}
	public String getEndTime() 
	{
		return endTime;
	}
	public int getID() 
	{
		return ID;
	}
	public String[] getImgs() 
	{
		return imgs;
	}
	public float getNewPrice() 
	{
		return newPrice;
	}
	public float getOverPrice() 
	{
		return overPrice;
	}
	public long getPayTimeOutSecond()
	{
		return payTimeOutSecond;
	}
	public String getPayEndTime() 
	{
		return payEndTime;
	}
	public long getPayUserID() 
	{
		return payUserID;
	}
	public String getPayorderID() 
	{
		return payorderID;
	}
	public int getStatus() 
	{
		return status;
	}
	public String getStatusName() 
	{
		return statusName;
	}
	public String getSummary() 
	{
		return summary;
	}
	public String getTitle() 
	{
		return title;
	}
	public void setAddPrice(float addPrice) 
	{
		this.addPrice = addPrice;
	}
	public void setAuctionlogList(List<AuctionLog> auctionlogList) 
	{
		this.auctionlogList = auctionlogList;
	}
	public void setBeginPrice(float beginPrice) 
	{
		this.beginPrice = beginPrice;
	}
	public void setBeginSecond(long beginSecond) 
	{
		this.beginSecond = beginSecond;
	}
	public void setBeginTime(String beginTime)
	{
		this.beginTime = beginTime;
	}
	public void setEndSecond(long endSecond) 
	{
		this.endSecond = endSecond;
	}
	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}
	/**
	 * The parameter iD differs from the field ID only in case, so the assignment needs no this
	 * qualifier.
	 */
	public void setID(int iD) 
	{
		ID = iD;
	}
	public void setImgs(String[] imgs) 
	{
		this.imgs = imgs;
	}
	public void setNewPrice(float newPrice) 
	{
		this.newPrice = newPrice;
	}
	public void setOverPrice(float overPrice) 
	{
		this.overPrice = overPrice;
	}
	public void setPayEndTime(String payEndTime)
	{
		this.payEndTime = payEndTime;
	}
	public void setPayorderID(String payorderID) 
	{
		this.payorderID = payorderID;
	}
	public void setPayTimeOutSecond(long payTimeOutSecond) 
	{
		this.payTimeOutSecond = payTimeOutSecond;
	}
	public void setPayUserID(long payUserID)
	{
		this.payUserID = payUserID;
	}
	public void setStatus(int status) 
	{
		this.status = status;
	}
	public void setStatusName(String statusName) 
	{
		this.statusName = statusName;
	}
	public void setSummary(String summary)
	{
		this.summary = summary;
	}
	public void setTitle(String title) 
	{
		this.title = title;
	}
	
}
