package com.evtemex.www.common;

/**
 * The signed-in user of the web-based version, as UserDefault keeps it. A user ID of 0 means nobody is logged in.
 */
public class UserInfo {
    private int userID;
    private String userToken = "";
    private String mobilePhone = "";

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
