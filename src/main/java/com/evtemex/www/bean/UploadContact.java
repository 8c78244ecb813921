/*
 * A plain, non-Parcelable holder of an account string and an int customer type. It is filled
 * either by the two-argument constructor or by the no-argument one plus setters.
 */
package com.evtemex.www.bean;

public class UploadContact {
    private String account;
    private int customerType;

    public UploadContact() {

    }

    public UploadContact(String account, int customerType) {
        this.account = account;
        this.customerType = customerType;
    }

    public String getAccount() {
        return account;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }
}
