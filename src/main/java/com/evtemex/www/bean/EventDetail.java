/*
 * Carries one detail record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * EventDetailCreator via CREATOR, reads them back in exactly that order, so the two must change
 * together. Booleans travel as single bytes and the photo list as a string list. The getters and
 * setters read and write fields directly with no validation.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 活动详情
 */
public class EventDetail implements Parcelable {
    /**
     * Android looks up this static field by name when unparcelling; it delegates to
     * EventDetailCreator, which calls the protected Parcel constructor.
     */
    public static final Creator<EventDetail> CREATOR = new EventDetailCreator();
    private String tags;
    private ArrayList<String> photos;
    private String icon;
    private int attendCount;
    private String detail;
    private String title;
    private boolean supportComment;
    private String updateTime;
    private String name;
    private int ID;
    private boolean supportVote;
    private boolean supportRecommend;
    private boolean supportArticle;

    /**
     * Leaves every field at its default (null, 0, false) for the setters to fill.
     */
    public EventDetail() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; skipping or swapping one read
     * shifts every later value, so for example ID would pick up bytes meant for a different field.
     */
    protected EventDetail(Parcel in) {
        tags = in.readString();
        // createStringArrayList yields null when a null list was written, so photos can come back
        // null.
        photos = in.createStringArrayList();
        icon = in.readString();
        attendCount = in.readInt();
        detail = in.readString();
        title = in.readString();
        // Any non-zero byte becomes true, matching writeToParcel's 1 for true and 0 for false.
        supportComment = in.readByte() != 0;
        updateTime = in.readString();
        name = in.readString();
        ID = in.readInt();
        supportVote = in.readByte() != 0;
        supportRecommend = in.readByte() != 0;
        supportArticle = in.readByte() != 0;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public int getAttendCount() {
        return this.attendCount;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getID() {
        return this.ID;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the list itself, so caller edits change this object.
     */
    public ArrayList<String> getPhotos() {
        return this.photos;
    }

    public String getTags() {
        return this.tags;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public boolean isSupportArticle() {
        return this.supportArticle;
    }

    public boolean isSupportComment() {
        return this.supportComment;
    }

    public boolean isSupportRecommend() {
        return this.supportRecommend;
    }

    public boolean isSupportVote() {
        return this.supportVote;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public void setSupportArticle(boolean supportArticle) {
        this.supportArticle = supportArticle;
    }

    public void setSupportComment(boolean supportComment) {
        this.supportComment = supportComment;
    }

    public void setSupportRecommend(boolean supportRecommend) {
        this.supportRecommend = supportRecommend;
    }

    public void setSupportVote(boolean supportVote) {
        this.supportVote = supportVote;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The flags argument is not used; the write order here is the contract the Parcel constructor
     * relies on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tags);
        dest.writeStringList(photos);
        dest.writeString(icon);
        dest.writeInt(attendCount);
        dest.writeString(detail);
        dest.writeString(title);
        dest.writeByte((byte) (supportComment ? 1 : 0));
        dest.writeString(updateTime);
        dest.writeString(name);
        dest.writeInt(ID);
        dest.writeByte((byte) (supportVote ? 1 : 0));
        dest.writeByte((byte) (supportRecommend ? 1 : 0));
        dest.writeByte((byte) (supportArticle ? 1 : 0));
    }
}
