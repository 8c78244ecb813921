/*
 * Plain data holder for a contact with numeric ID and type and string avatar, imid, initial
 * letter, nickname and push ID, set and read through unchecked accessors. isOfficial is its only
 * logic: it tests the type against the three type codes declared in OfficialUser.
 */
package com.evtemex.www.bean;

public class FriendUser {

    private int ID;
    private String avatarUrl;
    private String imid;
    private String initialLetter;
    private String nickName;
    private String pushID;
    /**
     * Compared against OfficialUser's type codes by isOfficial; setType accepts any int.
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

    public String getInitialLetter() {
        return initialLetter;
    }

    public String getNickName() {
        return nickName;
    }

    public Object getPushID() {
        return pushID;
    }

    public int getType() {
        return type;
    }

    /**
     * True only for type 10, 11 or 12. An unset type reads 0 and gives false, as does any other
     * code such as 13.
     */
    public boolean isOfficial() {
        return type == OfficialUser.OFFICIAL_TYPE_PRODUCT || type == OfficialUser.OFFICIAL_TYPE_SERVICE
                || type == OfficialUser.OFFICIAL_TYPE_WELCOME;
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

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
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
