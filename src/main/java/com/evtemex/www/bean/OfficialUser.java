/*
 * Data holder for an account with numeric ID and type and string avatar, imid, nickname and push
 * ID, plus the public type codes that FriendUser.isOfficial matches against. The accessors do no
 * checks, so setType here accepts values outside the three codes.
 */
package com.evtemex.www.bean;

public class OfficialUser {
    /**
     * The three type codes.
     */
    public static final int OFFICIAL_TYPE_PRODUCT = 10;
    public static final int OFFICIAL_TYPE_WELCOME = 11;
    public static final int OFFICIAL_TYPE_SERVICE = 12;

    private String avatarUrl;
    private int ID;
    private String imid;
    private String nickName;
    private String pushID;
    /**
     * Not restricted to the constants above; whatever setType receives is stored as is.
     */
    private int type;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getID() {
        return ID;
    }

    public String getImid() {
        return imid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPushID() {
        return pushID;
    }

    public int getType() {
        return type;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
