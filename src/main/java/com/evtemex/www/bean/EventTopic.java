/*
 * Carries one post with its photos, a nested Customer, counts and an official flag, and makes it
 * Parcelable. writeToParcel writes the photo list first as a typed list, then the scalars and the
 * nested Customer. The Parcel constructor, reached through EventTopicCreator, reads them back in
 * that same order. Getters and setters read and write fields directly with no validation.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 活动话题
 */
public class EventTopic implements Parcelable {
    /**
     * Android finds this field by name; it delegates to EventTopicCreator.
     */
    public static final Creator<EventTopic> CREATOR = new EventTopicCreator();
    private List<Photo> photos;
    private String tags;
    private String content;
    private String createTime;
    private int praiseCount;
    private String updateTime;
    private int ID;
    private boolean isOfficial;
    private Customer customer;
    private int commentCount;
    private int customerID;
    private int shareCount;

    public EventTopic() {
    }

    protected EventTopic(Parcel in) {
        // createTypedArrayList uses Photo.CREATOR to rebuild each element; a null list written by
        // writeTypedList comes back as null.
        photos = in.createTypedArrayList(Photo.CREATOR);
        tags = in.readString();
        content = in.readString();
        createTime = in.readString();
        praiseCount = in.readInt();
        updateTime = in.readString();
        ID = in.readInt();
        // A non-zero byte means true, mirroring the 1 or 0 written in writeToParcel.
        isOfficial = in.readByte() != 0;
        customer = in.readParcelable(Customer.class.getClassLoader());
        commentCount = in.readInt();
        customerID = in.readInt();
        shareCount = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Customer getCustomer() {
        return this.customer;
    }

    public int getCustomerID() {
        return this.customerID;
    }

    public int getID() {
        return this.ID;
    }

    /**
     * Returns the stored list itself, so caller changes to it show up here and in the next parcel
     * write.
     */
    public List<Photo> getPhotos() {
        return this.photos;
    }

    public int getPraiseCount() {
        return this.praiseCount;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public String getTags() {
        return this.tags;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Reads the same field that setIsOfficial writes.
     */
    public boolean isIsOfficial() {
        return this.isOfficial;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Photo through its own writeToParcel, so Photo's read and
        // write orders must also match for the list to round-trip.
        dest.writeTypedList(photos);
        dest.writeString(tags);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeInt(praiseCount);
        dest.writeString(updateTime);
        dest.writeInt(ID);
        dest.writeByte((byte) (isOfficial ? 1 : 0));
        // Writes Customer with its class name so readParcelable can pick the class via Customer's
        // class loader.
        dest.writeParcelable(customer, 0);
        dest.writeInt(commentCount);
        dest.writeInt(customerID);
        dest.writeInt(shareCount);
    }
}
