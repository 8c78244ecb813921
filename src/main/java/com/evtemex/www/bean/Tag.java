/*
 * A Parcelable tag record whose eight fields travel in a fixed order, shared by writeToParcel and
 * the protected Parcel constructor: one int, three strings, four ints. Setters exist only for ID,
 * idMod and name. In this class, tag, left, top, style and level get values only when a Tag is
 * rebuilt from a Parcel.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag: ID, idMod and name for a searched tag; tag, left, top (percent of the photo), style and
 * level for a tag placed on a photo. ID stays zero and the strings stay null until set.
 */
public class Tag implements Parcelable {
    /**
     * Declared before the fields, which is allowed for a static field. Android finds it by the
     * name CREATOR when unparceling.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
    private int ID;
    private String idMod;
    private String name;
    private String tag;
    private int left;
    private int top;
    private int style;
    private int level;

    public Tag() {
    }

    /**
     * Reads in writeToParcel's order. A Tag built with the no-argument constructor parcels its
     * unset positions as zeros and nulls, which read back unchanged.
     */
    protected Tag(Parcel in) {
        ID = in.readInt();
        idMod = in.readString();
        name = in.readString();
        tag = in.readString();
        left = in.readInt();
        top = in.readInt();
        style = in.readInt();
        level = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getID() {
        return ID;
    }

    public String getIdMod() {
        return idMod;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getStyle() {
        return style;
    }

    public int getLevel() {
        return level;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIdMod(String idMod) {
        this.idMod = idMod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(idMod);
        dest.writeString(name);
        dest.writeString(tag);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(style);
        dest.writeInt(level);
    }
}
