/*
 * Represents a follow relation between two customers, and moves it across a Parcel. It holds both
 * ids, optional full Customer objects for each side and the creation time, plus a flat id, avatar
 * and nick name of the other user for list display. The package-private Parcel constructor is
 * reached through CREATOR and must stay in step with writeToParcel, because values in a Parcel
 * carry no names and are matched only by position.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowFans implements Parcelable{
    private int customerId;
    /**
     * Full profile for customerId. It can stay null while only the id is known, and it is
     * parcelled as null in that case.
     */
    private Customer customer;
    private int focusedCustomerId;
    private Customer focusedCustomer;
    private Time createTime;
    /**
     * The other user of the relation, as the list shows it: id, avatar and nick name.
     */
    private int userID;
    private String avatar;
    private String nickName;

    public FollowFans() {
    }

    /**
     * CREATOR is the only caller shown. Read order matches writeToParcel: customerId, customer,
     * focusedCustomerId, focusedCustomer, createTime, userID, avatar, nickName.
     */
    FollowFans(Parcel in) {
        customerId = in.readInt();
        customer = in.readParcelable(Customer.class.getClassLoader());
        focusedCustomerId = in.readInt();
        // Both Customer objects use Customer's class loader, and either may come back null if it
        // was null when written.
        focusedCustomer = in.readParcelable(Customer.class.getClassLoader());
        createTime = in.readParcelable(Time.class.getClassLoader());
        userID = in.readInt();
        avatar = in.readString();
        nickName = in.readString();
    }

    public static final Creator<FollowFans> CREATOR = new Creator<FollowFans>() {
        @Override
        public FollowFans createFromParcel(Parcel in) {
            return new FollowFans(in);
        }

        @Override
        public FollowFans[] newArray(int size) {
            return new FollowFans[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public Time getCreateTime() {
        return createTime;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getCustomerId() {
        return customerId;
    }

    public Customer getFocusedCustomer() {
        return focusedCustomer;
    }

    public int getFocusedCustomerId() {
        return focusedCustomerId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserID() {
        return userID;
    }

    public void setCreateTime(Time createTime) {
        this.createTime = createTime;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFocusedCustomer(Customer focusedCustomer) {
        this.focusedCustomer = focusedCustomer;
    }

    public void setFocusedCustomerId(int focusedCustomerId) {
        this.focusedCustomerId = focusedCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customerId);
        dest.writeParcelable(customer, 0);
        dest.writeInt(focusedCustomerId);
        dest.writeParcelable(focusedCustomer, 0);
        // createTime is a nested Parcelable. A null value is written as a null marker and read
        // back as null.
        dest.writeParcelable(createTime, 0);
        dest.writeInt(userID);
        dest.writeString(avatar);
        dest.writeString(nickName);
    }
}
