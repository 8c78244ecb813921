/*
 * Carries the same fields as Information (content, product data, photos, counters, the author
 * Customer and the viewer's flags) as a class of its own, with no link to Information. Its getters
 * and setters simply read and write the fields, so turning one type into the other means copying
 * field by field.
 */
package com.evtemex.www.bean;

public class InformationDetail {
    /**
     * commentCount is stored as given, with no check against zero or negative values.
     */
    private int commentCount;

    private String content;

    /**
     * Two string forms of the creation time are kept side by side, and the update time has the
     * same pair; none is derived from another.
     */
    private String createMoment;

    private String createTime;

    /**
     * setCustomer stores the given Customer reference, not a copy, so the author object is shared
     * with whoever passed it in.
     */
    private Customer customer;

    /**
     * ID is a primitive int, so an entry that was never given one reports 0.
     */
    private int ID;

    private String manufacturer;

    private String name;

    private String original;

    /**
     * The array is shared both ways: setPhotos keeps the caller's array and getPhotos hands it
     * back, so an element changed through either reference changes here too. It is null until set.
     */
    private String[] photos;

    /**
     * praiseCount and praised are separate; flipping praised through setPraised never changes the
     * count.
     */
    private int praiseCount;

    /**
     * Held as text, so any numeric use of the price needs a parse.
     */
    private String price;

    private String prototyper;

    private String role;

    private String saleDay;

    private String series;

    private int shareCount;

    /**
     * The three viewer flags start false and change only through setAlarmed, setFavorited and
     * setPraised.
     */
    private boolean alarmed;

    private boolean favorited;

    private boolean praised;

    private String specifications;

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

    public boolean isAlarmed() {
        return alarmed;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isPraised() {
        return praised;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getUpdateMoment() {
        return updateMoment;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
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

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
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

    public void setUpdateMoment(String updateMoment) {
        this.updateMoment = updateMoment;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
