/*
 * Carries one text entry with two Customer references, an image string, a praise count and several
 * ids, and makes it Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through EventDiscussCreator via CREATOR, reads them back in that same
 * order. Both Customer objects are nested as Parcelables, so Customer's own parcel format is part
 * of this one.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动讨论
 */
public class EventDiscuss implements Parcelable {
    /**
     * Android finds this field by name; EventDiscussCreator forwards to the protected Parcel
     * constructor.
     */
    public static final Creator<EventDiscuss> CREATOR = new EventDiscussCreator();
    private String content;
    private String createTime;
    private int praiseCount;
    private int targetID;
    private String img;
    private Customer otherCustomer;
    private int ID;
    private Customer customer;
    private int customerID;
    /**
     * Carried as its own string alongside otherCommentID; nothing here checks that the two match.
     */
    private String otherCommentContent;
    private int otherCommentID;
    /**
     * Stored as given; nothing here assigns or checks floor numbers.
     */
    private int floorNO;

    public EventDiscuss() {
    }

    /**
     * Every read mirrors the write order in writeToParcel; for instance otherCustomer is read
     * sixth, between img and ID, exactly where it was written.
     */
    protected EventDiscuss(Parcel in) {
        content = in.readString();
        createTime = in.readString();
        praiseCount = in.readInt();
        targetID = in.readInt();
        img = in.readString();
        // Uses Customer's class loader so the nested object can be recreated; a null written by
        // writeParcelable comes back as null.
        otherCustomer = in.readParcelable(Customer.class.getClassLoader());
        ID = in.readInt();
        customer = in.readParcelable(Customer.class.getClassLoader());
        customerID = in.readInt();
        otherCommentContent = in.readString();
        otherCommentID = in.readInt();
        floorNO = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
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

    public int getFloorNO() {
        return this.floorNO;
    }

    public int getID() {
        return this.ID;
    }

    public String getImg() {
        return this.img;
    }

    public String getOtherCommentContent() {
        return this.otherCommentContent;
    }

    public int getOtherCommentID() {
        return this.otherCommentID;
    }

    public Customer getOtherCustomer() {
        return this.otherCustomer;
    }

    public int getPraiseCount() {
        return this.praiseCount;
    }

    public int getTargetID() {
        return this.targetID;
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

    public void setFloorNO(int floorNO) {
        this.floorNO = floorNO;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOtherCommentContent(String otherCommentContent) {
        this.otherCommentContent = otherCommentContent;
    }

    public void setOtherCommentID(int otherCommentID) {
        this.otherCommentID = otherCommentID;
    }

    public void setOtherCustomer(Customer otherCustomer) {
        this.otherCustomer = otherCustomer;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeInt(praiseCount);
        dest.writeInt(targetID);
        dest.writeString(img);
        // Passes 0 rather than the incoming flags to the nested Customer writes.
        dest.writeParcelable(otherCustomer, 0);
        dest.writeInt(ID);
        dest.writeParcelable(customer, 0);
        dest.writeInt(customerID);
        dest.writeString(otherCommentContent);
        dest.writeInt(otherCommentID);
        dest.writeInt(floorNO);
    }
}
