/*
 * Holds a user's profile, location and counts as public mutable fields with no accessors, so any
 * code can read or write them directly and every field starts as null or 0.
 */
package com.evtemex.www.bean;

public class Person {
    public String userID;
    public String userToken;
    public String userName;
    public String name;
    public String mobilePhone;
    public String nickName;
    public String phone;
    public String avatar;
    public String avatarbg;
    /**
     * focusCount and articleCount are Strings while fansCount, favoriteCount and praiseCount are
     * ints, so numeric use of the first two needs parsing.
     */
    public String focusCount;
    public String articleCount;
    public int proviceId;
    public String provice;
    public int cityId;
    public String city;
    public int areaId;
    public String area;
    public int praiseCount;
    public String address;
    public int level;
    public int points;
    public int gachaCount;
    public int sex;
    public int distance;
    public int fansCount;
    public String des;
    /**
     * The array stays null until assigned, so callers must check it before reading its length.
     */
    public String tags[];
    public int favoriteCount;
    public int focusStatus;
    public String imID;
}
