/*
 * Holds three separate lists of City, Area and Province entries. Each getter returns the stored
 * list itself, and each list is null until its setter runs.
 */
package com.evtemex.www.bean;

import java.util.ArrayList;

public class AddressInfo 
{
	private ArrayList<City> citis;
	private ArrayList<Area> areas;
	private ArrayList<Province> provinces;
	public ArrayList<Area> getAreas() 
	{
		return areas;
	}
	public ArrayList<City> getCitis()
	{
		return citis;
	}
	public ArrayList<Province> getProvinces()
	{
		return provinces;
	}
	
	public void setAreas(ArrayList<Area> areas) 
	{
		this.areas = areas;
	}
	public void setCitis(ArrayList<City> citis)
	{
		this.citis = citis;
	}
	public void setProvinces(ArrayList<Province> provinces)
	{
		this.provinces = provinces;
	}
	
}
