package com.evtemex.www.util;

import android.content.Context;

import com.evtemex.www.bean.AddressInfo;
import com.evtemex.www.bean.Area;
import com.evtemex.www.bean.City;
import com.evtemex.www.bean.Province;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据，来自 assets/address.json。id 为行政区划代码：市的前两位与所属省相同，区县记 cityid
 */
public class AddressData {

	private AddressInfo info = new AddressInfo();

	public void init(Context context) {
		try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
			info = new Gson().fromJson(reader, AddressInfo.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<Province> getProvinces() {
		return info.getProvinces() == null ? new ArrayList<Province>() : info.getProvinces();
	}

	public ArrayList<String> getProvinceNames() {
		ArrayList<String> names = new ArrayList<>();
		for (Province province : getProvinces()) {
			names.add(province.getName());
		}
		return names;
	}

	public List<City> getCities(String provinceId) {
		List<City> cities = new ArrayList<>();
		if (info.getCitis() != null && provinceId != null && provinceId.length() >= 2) {
			for (City city : info.getCitis()) {
				if (city.getId().startsWith(provinceId.substring(0, 2))) {
					cities.add(city);
				}
			}
		}
		return cities;
	}

	public ArrayList<String> getCityNames(String provinceId) {
		ArrayList<String> names = new ArrayList<>();
		for (City city : getCities(provinceId)) {
			names.add(city.getName());
		}
		return names;
	}

	public List<Area> getAreas(String cityId) {
		List<Area> areas = new ArrayList<>();
		if (info.getAreas() != null) {
			for (Area area : info.getAreas()) {
				if (area.getCityid().equals(cityId)) {
					areas.add(area);
				}
			}
		}
		return areas;
	}

	public ArrayList<String> getAreaNames(String cityId) {
		ArrayList<String> names = new ArrayList<>();
		for (Area area : getAreas(cityId)) {
			names.add(area.getArea());
		}
		return names;
	}
}
