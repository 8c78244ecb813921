package com.evtemex.www.model;

/**
 * A chat contact as cached for the friend list and chats.
 */
public class FriendItem {
    private String avatar;
    private int id;
    private boolean isFocused;
    private boolean isFriend;
    private String nick;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public boolean isFriend() {
        return isFriend;
    }
}
