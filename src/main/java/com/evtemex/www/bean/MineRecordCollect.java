/*
 * Holds one entry of a user's collection in the same shape as MineCollect, but with a String
 * target ID, a CollectRecordTarget as the target and no paging fields. All members are plain
 * getters and setters.
 */
package com.evtemex.www.bean;

/**
 * @Study：我的收藏
 */

public class MineRecordCollect {

    private int ID;// 收藏ID
    private int customerID;// 用户ID
    /**
     * Unlike MineCollect and MineTopicCollect, the target ID is a String here, so compare values
     * with equals rather than ==, and convert when matching it against the int IDs of those
     * classes.
     */
    private String targetID;// 目标ID
    private int targetType;// 目标类型
    private String createTime;// 创建时间
    private String createMoment;
    /**
     * Not tied to targetID by any code here; it stays null until set.
     */
    private CollectRecordTarget target;


    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public CollectRecordTarget getTarget() {
        return target;
    }

    public String getTargetID() {
        return targetID;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTarget(CollectRecordTarget target) {
        this.target = target;
    }

    public void setTargetID(String targetID) {
        this.targetID = targetID;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getCreateMoment() {
        return createMoment;
    }

    public void setCreateMoment(String createMoment) {
        this.createMoment = createMoment;
    }
}
