/*
 * Holds one topic post as shown in a user's own list, for both official and user posts: its
 * counters, author, photos, times and the flags for whether it is favorited or praised. All
 * members are plain getters and setters, so every value comes from whoever fills the object and
 * nothing is computed here. The list and object fields are held by reference, so changes made
 * through a returned photos list or customer object show up in this topic too.
 */
package com.evtemex.www.bean;

import java.util.List;

/**
 * @Study：我的话题(包括官方话题和用户话题)
 */


public class MineTopic {

    /**
     * Counters are plain ints with no range check; nothing here raises or lowers them, so calling
     * setPraised(true) leaves praiseCount unchanged.
     */
    private int praiseCount;//点赞数
    private int commentCount;// 评论数
    private int shareCount;// 分享数


    private int ID;// 话题（帖子）ID
    private int customerID;// 发布者ID
    private String createTime;// 创建时间
    private String content;// 帖子内容
    /**
     * Post type is a raw int code whose values are not defined in this class.
     */
    private int type;// 帖子类型
    private boolean alarmed;// 警告标识
    private String updateTime;// 修改时间
    /**
     * Stored and returned as the same list reference; null until set, so callers should check
     * before iterating.
     */
    private List<Photo> photos;// 照片列表
    /**
     * The author object, kept separately from customerID; nothing here checks that the two agree.
     */
    private Customer customer;// 帖子发布者


    /**
     * createMoment and updateMoment are String time values kept beside createTime and updateTime;
     * neither pair is derived from the other here.
     */
    private String createMoment;// 帖子创建时刻
    private String updateMoment;// 帖子更新时刻
    private boolean isOfficial;// 帖子是否为官方帖子 true：官方 false：用户
    /**
     * A single String, unlike the int array of IDs that PostData sends; its format is not parsed
     * in this class.
     */
    private String attachedCustomers;// 帖子中关联的用户
    private boolean favorited;// 是否收藏帖子 true：收藏 false：未收藏
    private boolean praised;// 是否点赞话题（帖子） true：已赞 false：未赞

    public String getAttachedCustomers() {
        return attachedCustomers;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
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

    public int getID() {
        return ID;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public void setAttachedCustomers(String attachedCustomers) {
        this.attachedCustomers = attachedCustomers;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setPhotos(List<Photo> photos) {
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateMoment() {
        return createMoment;
    }

    public String getUpdateMoment() {
        return updateMoment;
    }

    /**
     * Boolean getter uses the is-prefix form while the matching setter below is named
     * setIsOfficial.
     */
    public boolean isOfficial() {
        return isOfficial;
    }

    public void setCreateMoment(String createMoment) {
        this.createMoment = createMoment;
    }

    public void setUpdateMoment(String updateMoment) {
        this.updateMoment = updateMoment;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }


}
