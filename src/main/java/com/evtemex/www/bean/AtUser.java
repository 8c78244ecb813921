/*
 * Selectable user entry that can pass through a Parcel, with equality and hashing based on id
 * alone.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AtUser implements Parcelable {
    public int id;
    public String avatar;
    public String nickname;
    public int level;
    public boolean selected;

    public AtUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; selected
        // travels as byte 1 or 0.
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.level);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected AtUser(Parcel in) {
        this.id = in.readInt();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.level = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<AtUser> CREATOR = new AtUserCreator();

    @Override
    public boolean equals(Object o) {
        // Two entries with the same id are equal whatever their other fields, consistent with
        // hashCode returning id, so a hash set holds only one of them.
        return super.equals(o) || (o instanceof AtUser && ((AtUser) o).id == this.id);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
