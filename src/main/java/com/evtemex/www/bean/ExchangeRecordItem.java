/*
 * Describes one exchange of points for an award: the award and the customer, their numeric ids,
 * the points used, a code, an address, and creation and send times. Each setter stores its
 * argument without checks.
 */
package com.evtemex.www.bean;

public class ExchangeRecordItem {

    private String address;

    /**
     * Kept apart from awardID; setting one never updates the other, so callers must keep the
     * object and its id in step themselves.
     */
    private Award award;

    private int awardID;

    private String code;

    /**
     * createMoment and createTime are two separate strings, and nothing here derives one from the
     * other; sendMoment and sendTime work the same way.
     */
    private String createMoment;

    private String createTime;

    /**
     * Same rule as award: customer and customerID are independent fields.
     */
    private ExchangeCustomer customer;

    private int customerID;

    private int ID;

    private String sendMoment;

    private String sendTime;

    /**
     * An int taken as given, with no check for zero or negative values.
     */
    private int usePoints;

    public String getAddress() {
        return address;
    }

    public Award getAward() {
        return award;
    }

    public int getAwardID() {
        return awardID;
    }

    public String getCode() {
        return code;
    }

    public String getCreateMoment() {
        return createMoment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ExchangeCustomer getCustomer() {
        return customer;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public String getSendMoment() {
        return sendMoment;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getUsePoints() {
        return usePoints;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setAwardID(int awardID) {
        this.awardID = awardID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateMoment(String createMoment) {
        this.createMoment = createMoment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomer(ExchangeCustomer customer) {
        this.customer = customer;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSendMoment(String sendMoment) {
        this.sendMoment = sendMoment;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setUsePoints(int usePoints) {
        this.usePoints = usePoints;
    }

}
