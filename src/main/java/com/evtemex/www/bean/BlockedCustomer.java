/*
 * Holds a block record that pairs a customer id with a blocked customer id, along with an optional
 * full Customer for the blocked side, and lets Android pass it between components through a
 * Parcel. The Parcel constructor reads ID, customerID, blockedCustomerID and then the nested
 * Customer, in exactly the order writeToParcel writes them. CREATOR is the entry point the
 * platform uses to rebuild single instances and arrays.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockedCustomer implements Parcelable{

    private int ID;
    private int customerID;
    private int blockedCustomerID;

    private Customer blockedCustomer;

    public BlockedCustomer() {
    }

    protected BlockedCustomer(Parcel in) {
        ID = in.readInt();
        customerID = in.readInt();
        blockedCustomerID = in.readInt();
        // The nested Customer is rebuilt with Customer's class loader, and a null written by
        // writeToParcel comes back as null.
        blockedCustomer = in.readParcelable(Customer.class.getClassLoader());
    }

    public static final Creator<BlockedCustomer> CREATOR = new Creator<BlockedCustomer>() {
        @Override
        public BlockedCustomer createFromParcel(Parcel in) {
            return new BlockedCustomer(in);
        }

        @Override
        public BlockedCustomer[] newArray(int size) {
            return new BlockedCustomer[size];
        }
    };

    public Customer getBlockedCustomer() {
        return blockedCustomer;
    }

    public int getBlockedCustomerID() {
        return blockedCustomerID;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public void setBlockedCustomer(Customer blockedCustomer) {
        this.blockedCustomer = blockedCustomer;
    }

    public void setBlockedCustomerID(int blockedCustomerID) {
        this.blockedCustomerID = blockedCustomerID;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(customerID);
        dest.writeInt(blockedCustomerID);
        // The nested Customer is written last to match the read order. Changing either side alone
        // shifts every later read.
        dest.writeParcelable(blockedCustomer, 0);
    }
}
