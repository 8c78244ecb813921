/*
 * Holds a payment order id string and its price as a float, both settable and unchecked.
 */
package com.evtemex.www.bean;

public class AuctionPay 
{
	private String payorderID;
	private float payprice;
	
	public String getPayorderID()
	{
		return payorderID;
	}
	public float getPayprice() 
	{
		return payprice;
	}
	public void setPayorderID(String payorderID) 
	{
		this.payorderID = payorderID;
	}
	public void setPayprice(float payprice)
	{
		this.payprice = payprice;
	}
}
