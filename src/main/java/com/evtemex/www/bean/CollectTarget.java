/*
 * Holds a set of descriptive strings (name, manufacturer, price, series, specifications and
 * others), engagement counts and three flags as a mutable bean. Each getter returns its field
 * directly and each setter overwrites it, with no validation, conversion or derived values. Fields
 * start at Java defaults: null for strings, the array and Customer, 0 for counts and false for
 * flags. The photo array and the nested Customer are stored and handed out by reference, so
 * callers share them with this object.
 */
package com.evtemex.www.bean;

public class CollectTarget {
    private int commentCount;

    private String content;

    private String createMoment;

    private String createTime;

    /**
     * Kept by reference, so edits made through the Customer returned by getCustomer show up in
     * this object.
     */
    private Customer customer;

    private int ID;
    private String manufacturer;

    private String name;

    private String original;

    /**
     * Plain strings rather than Photo objects as in CollectRecordTarget; the array is stored and
     * returned by reference, so callers share it.
     */
    private String[] photos;

    private int praiseCount;
    /**
     * Kept as a string, so no numeric parsing, currency handling or range check happens here;
     * whatever text a caller sets is returned unchanged.
     */
    private String price;
    private String prototyper;
    private String role;
    /**
     * Stored as raw text; no date parsing or format check is done, so an empty or malformed value
     * passes through.
     */
    private String saleDay;
    private String series;
    private int shareCount;
    private String specifications;
    /**
     * These three flags default to false and change only through their setters; nothing here keeps
     * them consistent with the counts.
     */
    private boolean alarmed;
    private boolean favorited;
    private boolean praised;

    /**
     * Independent of updateTime; neither string is derived from or checked against the other here.
     */
    private String updateMoment;

    private String updateTime;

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
     * Returns the stored array itself, which is null until setPhotos runs.
     */
    public String[] getPhotos() {
        return photos;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPrice() {
        return price;
    }

    public String getPrototyper() {
        return prototyper;
    }

    public String getRole() {
        return role;
    }

    public String getSaleDay() {
        return saleDay;
    }

    public String getSeries() {
        return series;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSpecifications() {
        return specifications;
    }

    public boolean isAlarmed() {
        return alarmed;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isPraised() {
        return praised;
    }

    public String getUpdateMoment() {
        return updateMoment;
    }

    public String getUpdateTime() {
        return updateTime;
    }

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

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrototyper(String prototyper) {
        this.prototyper = prototyper;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSaleDay(String saleDay) {
        this.saleDay = saleDay;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setUpdateMoment(String updateMoment) {
        this.updateMoment = updateMoment;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
