/*
 * Holds one like record (the liker's ID and nested Customer, the liked target's ID and type
 * number, and a nested Time for creation) and lets Android pass it in a Parcel. writeToParcel puts
 * six values in a fixed order. The Parcel constructor, reached through CREATOR, takes them back in
 * that same order, so both lists must change together.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Like implements Parcelable {
    private int ID;
    private int customerID;
    private Customer customer;
    private int targetID;
    private int targetType;
    private Time createTime;

    /**
     * Package-private, so outside this package instances are rebuilt only through CREATOR. A
     * customer or createTime that was written as null reads back as null.
     */
    Like(Parcel in) {
        ID = in.readInt();
        customerID = in.readInt();
        customer = in.readParcelable(Customer.class.getClassLoader());
        targetID = in.readInt();
        targetType = in.readInt();
        createTime = in.readParcelable(Time.class.getClassLoader());
    }

    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel in) {
            return new Like(in);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };

    public Like() {

    }

    public Time getCreateTime() {
        return createTime;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public int getTargetID() {
        return targetID;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setCreateTime(Time createTime) {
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

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(customerID);
        // Nested objects are written with their class name first, so readParcelable needs a class
        // loader that can find Customer and Time.
        dest.writeParcelable(customer, 0);
        dest.writeInt(targetID);
        dest.writeInt(targetType);
        dest.writeParcelable(createTime, 0);
    }
}
