/*
 * Holds a reduced user record, the type ExchangeRecordItem uses for its customer, with profile
 * strings, counters, a follow flag and the last login Time. Every getter returns its field and
 * every setter stores its argument as given; unlike Customer, this class has no Parcel support.
 */
package com.evtemex.www.bean;

public class ExchangeCustomer {
    private String avatar;

    private int commentCount;

    private String des;

    private int fansCount;

    /**
     * A String here, while Customer keeps focusCount as an int, so moving a value between the two
     * classes needs a conversion.
     */
    private String focusCount;

    /**
     * Defaults to false until setFocused is called.
     */
    private boolean focused;

    /**
     * A primitive int, so an unset record reads 0.
     */
    private int id;

    private String imID;

    private boolean isMobileValid;

    /**
     * The setter stores the given Time reference itself, not a copy.
     */
    private Time lastLoginTime;

    private int level;

    private String mobilePhone;

    private String name;

    private String nickName;

    private int status;

    private String tags;

    public String getAvatar() {
        return avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDes() {
        return des;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public int getId() {
        return id;
    }

    public String getImID() {
        return imID;
    }

    public Time getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevel() {
        return level;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isMobileValid() {
        return isMobileValid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    /**
     * Keeps the is prefix, so the setter is setIsMobileValid while the getter is isMobileValid.
     */
    public void setIsMobileValid(boolean isMobileValid) {
        this.isMobileValid = isMobileValid;
    }

    public void setLastLoginTime(Time lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

}
