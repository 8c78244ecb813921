/*
 * Carries an extended user profile through Android Parcels: identity, token, phone, tags,
 * counters, optional sex, constellation and blood type codes, a focus flag and a list of Topic
 * articles. writeToParcel and the protected Parcel constructor, reached via CREATOR, share an
 * eighteen-entry order. Each pair uses matching Parcel calls: writeStringArray with
 * createStringArray, writeValue with readValue, writeByte with readByte, and writeTypedList with
 * createTypedArrayList. Keeping both the order and these pairings lets each field come back
 * intact.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserMoreInfo implements Parcelable {
    private int userID;
    private String imID;
    private String userName;
    private String userToken;
    private String nickName;
    private String mobilePhone;
    private String avatar;
    private String[] tags;
    private int focusCount;
    private int fansCount;
    private String des;
    /**
     * Boxed so each can be null, and the parcel code keeps that null distinct from any number.
     */
    private Integer sex;
    private String birthday;
    private int birthYear;
    private Integer constellation;
    private Integer bloodType;
    private boolean isMeFocused;
    private ArrayList<Topic> articles;

    protected UserMoreInfo(Parcel in) {
        userID = in.readInt();
        imID = in.readString();
        userName = in.readString();
        userToken = in.readString();
        nickName = in.readString();
        mobilePhone = in.readString();
        avatar = in.readString();
        // createStringArray rebuilds the array written by writeStringArray. A null array comes
        // back null rather than empty.
        tags = in.createStringArray();
        focusCount = in.readInt();
        fansCount = in.readInt();
        des = in.readString();
        // readValue first reads the type tag that writeValue stored. A null sex therefore returns
        // as null and, for example, 2 returns as Integer 2; a plain readInt could not carry the
        // null.
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        birthYear = in.readInt();
        constellation = (Integer) in.readValue(Integer.class.getClassLoader());
        bloodType = (Integer) in.readValue(Integer.class.getClassLoader());
        // The boolean travels as one byte: 1 for true and 0 for false. Any nonzero byte reads as
        // true.
        isMeFocused = in.readByte() != 0;
        // Each Topic is rebuilt with Topic.CREATOR. A null list written by writeTypedList reads
        // back as null, and an empty one as an empty ArrayList.
        articles = in.createTypedArrayList(Topic.CREATOR);
    }

    public static final Creator<UserMoreInfo> CREATOR = new Creator<UserMoreInfo>() {
        @Override
        public UserMoreInfo createFromParcel(Parcel in) {
            return new UserMoreInfo(in);
        }

        @Override
        public UserMoreInfo[] newArray(int size) {
            return new UserMoreInfo[size];
        }
    };

    public UserMoreInfo() {

    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in
     * later parcels.
     */
    public ArrayList<Topic> getArticles() {
        return articles;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getBloodType() {
        return bloodType;
    }

    public Integer getConstellation() {
        return constellation;
    }

    public String getDes() {
        return des;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public String getImID() {
        return imID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Hands out the same array reference, not a copy.
     */
    public String[] getTags() {
        return tags;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isMeFocused() {
        return isMeFocused;
    }

    public void setArticles(ArrayList<Topic> articles) {
        this.articles = articles;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * A plain int, so unlike the boxed fields it cannot be null and parcels as zero when unset.
     */
    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setBloodType(Integer bloodType) {
        this.bloodType = bloodType;
    }

    public void setConstellation(Integer constellation) {
        this.constellation = constellation;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public void setIsMeFocused(boolean isMeFocused) {
        this.isMeFocused = isMeFocused;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(imID);
        dest.writeString(userName);
        dest.writeString(userToken);
        dest.writeString(nickName);
        dest.writeString(mobilePhone);
        dest.writeString(avatar);
        dest.writeStringArray(tags);
        dest.writeInt(focusCount);
        dest.writeInt(fansCount);
        dest.writeString(des);
        // writeValue is used for the Integer fields because writeInt would unbox them and throw on
        // null.
        dest.writeValue(sex);
        dest.writeString(birthday);
        dest.writeInt(birthYear);
        dest.writeValue(constellation);
        dest.writeValue(bloodType);
        dest.writeByte((byte) (isMeFocused ? 1 : 0));
        // writeTypedList writes each Topic through its own writeToParcel, so Topic's parcel layout
        // becomes part of this one.
        dest.writeTypedList(articles);
    }
}
