/*
 * Describes a recommended user (id, nickname, avatar, whether they are followed, and sex) and
 * makes it Parcelable so it can be passed between Android components. The Parcel constructor reads
 * values in the order writeToParcel writes them. Sex is stored as a nullable Integer, and the
 * boolean is packed into one byte.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Study：推荐用户
 */

public class RecommendUser implements Parcelable {
    private int id;
    private String nickName;
    private String avatar;
    private boolean focused;
    /**
     * Integer rather than int, so the value may be null.
     */
    private Integer sex;

    public RecommendUser() {
    }

    /**
     * Reads id, nickName, avatar, sex, focused, which is the same order writeToParcel writes;
     * changing one side alone shifts every later value.
     */
    protected RecommendUser(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        avatar = in.readString();
        // sex is read as a nullable value, so an unparcelled object keeps a null sex if it had
        // one.
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        // One byte holds the boolean: any non-zero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        focused = in.readByte() != 0;
    }

    public static final Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel in) {
            return new RecommendUser(in);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isFocused() {
        return focused;
    }

    /**
     * Returns the Integer as stored; unboxing it to int throws NullPointerException when sex is
     * null.
     */
    public Integer getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(avatar);
        // writeValue records a type marker before the value, which lets readValue return null or
        // an Integer as written.
        dest.writeValue(sex);
        dest.writeByte((byte) (focused ? 1 : 0));
    }
}
