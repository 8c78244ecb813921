/*
 * Holds a title, package name, image, link, update time and a target id and type, and makes them
 * Parcelable. writeToParcel writes the eight fields in a fixed order, and the Parcel constructor,
 * reached through EventSliderCreator via CREATOR, reads them in that same order.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动广告头部图片和链接
 */
public class EventSlider implements Parcelable {
    public static final Creator<EventSlider> CREATOR = new EventSliderCreator();
    private String title;
    private String packageName;
    private String updateTime;
    /**
     * targetID and targetType are plain ints; no mapping of type values is defined here.
     */
    private int targetID;
    private String link;
    private String img;
    private int ID;
    private int targetType;

    public EventSlider() {
    }

    /**
     * Reads strings and ints in the exact order writeToParcel wrote them; targetID, for example,
     * is the first int after three strings, so moving a write without its read misaligns every
     * later field.
     */
    protected EventSlider(Parcel in) {
        title = in.readString();
        packageName = in.readString();
        updateTime = in.readString();
        targetID = in.readInt();
        link = in.readString();
        img = in.readString();
        ID = in.readInt();
        targetType = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public int getID() {
        return this.ID;
    }

    public String getImg() {
        return this.img;
    }

    public String getLink() {
        return this.link;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getTargetID() {
        return this.targetID;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * flags is ignored; the order here is the format the constructor expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(packageName);
        dest.writeString(updateTime);
        dest.writeInt(targetID);
        dest.writeString(link);
        dest.writeString(img);
        dest.writeInt(ID);
        dest.writeInt(targetType);
    }
}
