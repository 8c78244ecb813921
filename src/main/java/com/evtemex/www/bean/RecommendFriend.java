package com.evtemex.www.bean;

/**
 * A user the server recommends to follow.
 */
public class RecommendFriend {
    private String avatar;
    private int id;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }
}
