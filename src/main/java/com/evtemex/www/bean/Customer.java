/*
 * Holds one user's profile strings, counters, identifier strings, flags and last login Time, and
 * lets Android pass it between components inside a Parcel. writeToParcel flattens every field into
 * the parcel in one fixed order. CREATOR rebuilds an object through the protected Parcel
 * constructor, which reads the fields back in that same order. The other methods are plain getters
 * and setters over the same fields.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User data of an author, follower or followed user. Every field is stored and returned as given,
 * with no checks. Unset strings are null, unset numbers are zero and unset flags are false.
 */
public class Customer implements Parcelable {
    /**
     * Android's Parcel code looks this static field up by name to rebuild Customer objects.
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an array of the given size whose slots are all null.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Kept as a String although the other counters are ints, so it is parcelled with writeString,
     * and any arithmetic on it needs a parse first.
     */
    private String articleCount;

    private String avatar;

    private String avatarPic;

    private int commentCount;

    private String des;

    private int fansCount;

    private int favoriteCount;

    private int focusCount;

    private int gachaCount;

    private int id;

    private String idfa;

    private String imID;

    private String imPassword;

    private String imUUID;

    private String inviteCode;

    /**
     * A String like articleCount, not an int, so it travels with writeString and readString in its
     * own slot of the parcel order.
     */
    private String inviteUserCount;

    private String invitedCode;

    private boolean isFirstLogin;

    private boolean isMobileValid;

    private boolean isOfficial;

    /**
     * Parcelled as a nested object with writeParcelable, so Time has to stay Parcelable; a null
     * value survives the round trip as null.
     */
    private Time lastLoginTime;

    private int level;

    private String mac;

    private String mobilePhone;

    private String name;

    private String nickName;

    private int praiseCount;

    private String pushID;

    private int status;

    private String tags;

    private int type;

    /**
     * Whether the current user follows this one; sent as "focused".
     */
    private boolean focused;

    /**
     * Lets code build an empty Customer and then fill it through the setters.
     */
    public Customer() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, because a Parcel stores no
     * field names. If one side gains, loses or reorders a field, every later read takes its
     * neighbour's bytes, for example an int read where a string was written.
     */
    protected Customer(Parcel in) {
        articleCount = in.readString();
        avatar = in.readString();
        avatarPic = in.readString();
        commentCount = in.readInt();
        des = in.readString();
        fansCount = in.readInt();
        favoriteCount = in.readInt();
        focusCount = in.readInt();
        gachaCount = in.readInt();
        id = in.readInt();
        idfa = in.readString();
        imID = in.readString();
        imPassword = in.readString();
        imUUID = in.readString();
        inviteCode = in.readString();
        inviteUserCount = in.readString();
        invitedCode = in.readString();
        // Each boolean travels as one byte, so 1 reads back as true, 0 as false, and any other
        // non-zero byte also as true.
        isFirstLogin = in.readByte() != 0;
        isMobileValid = in.readByte() != 0;
        isOfficial = in.readByte() != 0;
        // Time's class loader is passed so the nested object written by writeParcelable can be
        // found and rebuilt.
        lastLoginTime = in.readParcelable(Time.class.getClassLoader());
        level = in.readInt();
        mac = in.readString();
        mobilePhone = in.readString();
        name = in.readString();
        nickName = in.readString();
        praiseCount = in.readInt();
        pushID = in.readString();
        status = in.readInt();
        tags = in.readString();
        type = in.readInt();
        // focused is read last because writeToParcel writes it last, after type.
        focused = in.readByte() != 0;
    }

    /**
     * 0 means no field of this object holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor expects; flags is passed on only to
     * the nested Time, and the other writes ignore it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleCount);
        dest.writeString(avatar);
        dest.writeString(avatarPic);
        dest.writeInt(commentCount);
        dest.writeString(des);
        dest.writeInt(fansCount);
        dest.writeInt(favoriteCount);
        dest.writeInt(focusCount);
        dest.writeInt(gachaCount);
        dest.writeInt(id);
        dest.writeString(idfa);
        dest.writeString(imID);
        dest.writeString(imPassword);
        dest.writeString(imUUID);
        dest.writeString(inviteCode);
        dest.writeString(inviteUserCount);
        dest.writeString(invitedCode);
        // Booleans become one byte each, 1 for true and 0 for false, matching the != 0 checks on
        // the read side.
        dest.writeByte((byte) (isFirstLogin ? 1 : 0));
        dest.writeByte((byte) (isMobileValid ? 1 : 0));
        dest.writeByte((byte) (isOfficial ? 1 : 0));
        dest.writeParcelable(lastLoginTime, flags);
        dest.writeInt(level);
        dest.writeString(mac);
        dest.writeString(mobilePhone);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeInt(praiseCount);
        dest.writeString(pushID);
        dest.writeInt(status);
        dest.writeString(tags);
        dest.writeInt(type);
        dest.writeByte((byte) (focused ? 1 : 0));
    }

    public boolean isFocused() {
        return focused;
    }

    /**
     * Changes only this object; a copy already written to a Parcel keeps the value it had when it
     * was written.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarPic() {
        return avatarPic;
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

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getGachaCount() {
        return gachaCount;
    }

    public int getId() {
        return id;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImID() {
        return imID;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getImUUID() {
        return imUUID;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUserCount() {
        return inviteUserCount;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public Time getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevel() {
        return level;
    }

    public String getMac() {
        return mac;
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

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPushID() {
        return pushID;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean isMobileValid() {
        return isMobileValid;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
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

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setGachaCount(int gachaCount) {
        this.gachaCount = gachaCount;
    }

    /**
     * id is a primitive int, so a Customer that was never given one reports 0 rather than null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public void setImUUID(String imUUID) {
        this.imUUID = imUUID;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteUserCount(String inviteUserCount) {
        this.inviteUserCount = inviteUserCount;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    /**
     * The setter keeps the is prefix of the field, so it is setIsFirstLogin while the getter is
     * isFirstLogin; isMobileValid and isOfficial follow the same pattern.
     */
    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsMobileValid(boolean isMobileValid) {
        this.isMobileValid = isMobileValid;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setLastLoginTime(Time lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

}
