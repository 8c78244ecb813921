/*
 * Holds an area name, an id and a cityid, all as strings that stay null until set, with no checks
 * or conversions.
 */
package com.evtemex.www.bean;

public class Area 
{
	private String area;
	private String cityid;
	private String id;
	public String getArea() 
	{
		return area;
	}
	public String getCityid()
	{
		return cityid;
	}
	public String getId() 
	{
		return id;
	}
	
	public void setArea(String area)
	{
		this.area = area;
	}
	public void setCityid(String cityid)
	{
		this.cityid = cityid;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	
	
	
}
