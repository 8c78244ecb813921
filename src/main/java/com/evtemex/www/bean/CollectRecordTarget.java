/*
 * Holds one record's text, timestamps, counts and flags as a plain mutable bean: each field is
 * private and reached only through a getter and a setter that read or write it directly, with no
 * validation, copying or derived values. Unset fields keep Java defaults, so reference fields stay
 * null and the int counts and boolean flags stay 0 and false until a setter runs. The two arrays
 * and the nested Customer are shared by reference between this object and whoever set or fetched
 * them.
 */
package com.evtemex.www.bean;

public class CollectRecordTarget {
    private String attachedCustomers;

    /**
     * Returned as-is by getChildren, so a caller that changes elements of the returned array
     * changes this object's data too.
     */
    private String[] children;

    private int commentCount;

    private String content;

    /**
     * Kept as its own string next to createTime; neither is parsed, formatted or checked against
     * the other here.
     */
    private String createMoment;

    private String createTime;

    private Customer customer;

    private int customerID;

    private boolean favorited;

    /**
     * Paired with getID and setID under the same upper-case name; no uniqueness or range is
     * checked.
     */
    private int ID;

    /**
     * Read through isOfficial() and written through setIsOfficial(); both touch this one field.
     */
    private boolean isOfficial;

    private Photo[] photos;

    private int praiseCount;

    private boolean praised;

    private int shareCount;

    private String title;

    private boolean alarmed;

    /**
     * Counts are plain ints with no lower bound enforced, so a negative value set here comes back
     * unchanged.
     */
    private int type;

    private String updateMoment;

    private String updateTime;

    public String getAttachedCustomers() {
        return attachedCustomers;
    }

    public String[] getChildren() {
        return children;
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

    public int getCustomerID() {
        return customerID;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public int getID() {
        return ID;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    /**
     * Hands back the stored array itself, so a caller editing its elements edits this record; the
     * result is null until setPhotos runs.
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

    public int getShareCount() {
        return shareCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAlarmed() {
        return alarmed;
    }

    public int getType() {
        return type;
    }

    public String getUpdateMoment() {
        return updateMoment;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAttachedCustomers(String attachedCustomers) {
        this.attachedCustomers = attachedCustomers;
    }

    public void setChildren(String[] children) {
        this.children = children;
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

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * The caller's array is kept by reference.
     */
    public void setPhotos(Photo[] photos) {
        this.photos = photos;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateMoment(String updateMoment) {
        this.updateMoment = updateMoment;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
