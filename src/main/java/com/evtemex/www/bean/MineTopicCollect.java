/*
 * Holds one collected-topic entry: the collect record's ID, owner, target ID and type, and time
 * fields, plus the Topic it points to. All members are plain field accessors with no checks.
 */
package com.evtemex.www.bean;

/**
 * @Study：我的收藏
 */

public class MineTopicCollect {

    /**
     * A collect entry whose target is a Topic, with an int targetID like MineCollect. No paging
     * fields are kept here.
     */
    private int ID;// 收藏ID
    private int customerID;// 用户ID
    private int targetID;// 目标ID
    private int targetType;// 目标类型
    private String createTime;// 创建时间
    /**
     * The Topic object is stored by reference; targetID is held separately, and nothing here keeps
     * the two in step, so setting one does not update the other.
     */
    private Topic target;
    /**
     * A second String time value kept beside createTime; neither is derived from the other here.
     */
    private String createMoment;


    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public Topic getTarget() {
        return target;
    }

    public int getTargetID() {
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

    public void setTarget(Topic target) {
        this.target = target;
    }

    public void setTargetID(int targetID) {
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
