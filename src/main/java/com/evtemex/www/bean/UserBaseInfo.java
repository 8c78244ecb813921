/*
 * Carries a user's identity, session token, profile counters, description and postal address
 * between Android components in a Parcel. CREATOR calls the package-private Parcel constructor,
 * which reads back the fourteen values writeToParcel emits. Identity, token, nickname, avatar,
 * counters, description and address have setters. name, phone, provice, city and area have getters
 * only, so in this class they are assigned solely when reading from a Parcel.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable user summary with the postal address. Its field order is one int, four strings, two
 * ints, then seven strings. The Parcel constructor and writeToParcel share this order, so it must
 * change in both.
 */
public class UserBaseInfo implements Parcelable {
    private int userID;
    private String userName;
    private String userToken;
    private String nickName;
    private String avatar;
    private int focusCount;
    private int fansCount;
    private String des;
    private String name;
    private String phone;
    private String provice;
    private String city;
    private String area;
    private String address;

    /**
     * Package-private, so outside the package it is reached only through CREATOR. Because ints and
     * strings are mixed, a misaligned read takes data written for another field, and every later
     * field is offset as well.
     */
    UserBaseInfo(Parcel in) {
        userID = in.readInt();
        userName = in.readString();
        userToken = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        // With focusCount 12 and fansCount 3 written in that order, these reads return 12 then 3.
        // Swapping only these two lines would yield 3 followed and 12 fans without any error.
        focusCount = in.readInt();
        fansCount = in.readInt();
        des = in.readString();
        name = in.readString();
        phone = in.readString();
        provice = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
    }

    public static final Creator<UserBaseInfo> CREATOR = new Creator<UserBaseInfo>() {
        @Override
        public UserBaseInfo createFromParcel(Parcel in) {
            return new UserBaseInfo(in);
        }

        @Override
        public UserBaseInfo[] newArray(int size) {
            return new UserBaseInfo[size];
        }
    };

    /**
     * Fields start as zero and null. setAddress is the only address setter here, so the other
     * address parts stay null unless read from a Parcel.
     */
    public UserBaseInfo() {

    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvice() {
        return provice;
    }

    public String getAvatar() {
        return avatar;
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

    public String getNickName() {
        return nickName;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the token reference as stored. The same token is also written into every parcel this
     * object produces.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(userName);
        dest.writeString(userToken);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeInt(focusCount);
        dest.writeInt(fansCount);
        dest.writeString(des);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(provice);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
    }
}
