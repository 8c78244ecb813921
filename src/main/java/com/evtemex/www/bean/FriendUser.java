package com.evtemex.www.bean;

public class FriendUser {

    private int ID;
    private String avatarUrl;
    private String imid;
    private String initialLetter;
    private String nickName;
    private String pushID;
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

    /**
     * Returns Object although the field and setter use String, so callers have to cast the result.
     */
    public Object getPushID() {
        return pushID;
    }

    public int getType() {
        return type;
    }

    /**
     * 10, 11 and 12 are the same numbers as the OFFICIAL_TYPE_* constants in OfficialUser. They
     * are written out here, so a change there must be copied by hand.
     */
    public boolean isOfficial() {
        return type == 10 || type == 12 || type == 11;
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
