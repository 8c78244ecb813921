/*
 * Mutable bean describing a target item: its author, text, photos, product details, counts,
 * timestamps, and the viewer's favorite, praise and alarm flags. Every field has one plain getter
 * and setter, and no method validates or derives a value.
 */
package com.evtemex.www.bean;

public class Target {

	private int commentCount;
	private String content;
	/**
	 * createMoment and createTime are both kept as unparsed strings, and this class does not
	 * relate one to the other.
	 */
	private String createMoment;
	private String createTime;
	private Customer customer;
	private boolean favorited;
	private int ID;
	private String manufacturer;
	private String name;
	private String original;
	/**
	 * The array is stored by reference, so setPhotos and getPhotos share the caller's array and
	 * element changes affect this Target.
	 */
	private Photo[] photos;
	private int praiseCount;
	private boolean praised;
	private String prototyper;
	private String role;
	private String series;
	/**
	 * Price is text, so any arithmetic on it needs parsing by the caller.
	 */
	private String price;
	private String specifications;
	/**
	 * The sale day is kept as a raw string with no date format enforced.
	 */
	private String saleDay;
	private int shareCount;
	private String updateMoment;
	private String updateTime;
	private boolean alarmed;

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateMoment(String createMoment) {
		this.createMoment = createMoment;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	/**
	 * Stores the given array itself; passing null leaves getPhotos returning null.
	 */
	public void setPhotos(Photo[] photos) {
		this.photos = photos;
	}

	/**
	 * No check keeps the count non-negative or in step with the praised flag.
	 */
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public void setPrototyper(String prototyper) {
		this.prototyper = prototyper;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public void setSaleDay(String saleDay) {
		this.saleDay = saleDay;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setUpdateMoment(String updateMoment) {
		this.updateMoment = updateMoment;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setAlarmed(boolean alarmed) {
		this.alarmed = alarmed;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public String getCreateMoment() {
		return createMoment;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Customer getCustomer() {
		return customer;
	}

	/**
	 * Boolean fields use the is prefix for their getters, matching JavaBean conventions.
	 */
	public boolean isFavorited() {
		return favorited;
	}

    /**
	 * 目标id
	 */
	public int getID() {
		return ID;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getName() {
		return name;
	}

	public String getOriginal() {
		return original;
	}

	/**
	 * Returns the same array instance that was set, not a copy.
	 */
	public Photo[] getPhotos() {
		return photos;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public boolean isPraised() {
		return praised;
	}

	public String getPrototyper() {
		return prototyper;
	}

	public String getRole() {
		return role;
	}

	public String getSeries() {
		return series;
	}

	public String getPrice() {
		return price;
	}

	public String getSpecifications() {
		return specifications;
	}

	public String getSaleDay() {
		return saleDay;
	}

	public int getShareCount() {
		return shareCount;
	}

	public String getUpdateMoment() {
		return updateMoment;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public boolean isAlarmed() {
		return alarmed;
	}

}
