/*
 * Holds one entry of a user's collection list: the collect record's own ID, its owner, the ID and
 * type code of what was collected, and the collected item as a CollectTarget. Paging values (page
 * number, page size, total count) sit on the same object instead of a separate wrapper. All
 * members are plain field accessors with no checks or derived values.
 */
package com.evtemex.www.bean;

/**
 * @Study：用户收藏列表返回
 */

public class MineCollect {

    private int ID;// 收藏ID
    private int customerID;// 用户ID
    /**
     * targetID and targetType together identify the collected item; the meaning of each type code
     * is not defined in this class.
     */
    private int targetID;// 目标ID
    private int targetType;// 目标类型
    private String createTime;// 创建时间
    /**
     * The collected item as an object; nothing here keeps it in step with targetID, and it stays
     * null until set.
     */
    private CollectTarget target;
    /**
     * Paging values are stored on each entry, so a caller reading a page takes them from any one
     * entry rather than from a list object.
     */
    private int pageNO;
    private int pageSize;
    /**
     * A second time field kept as a String next to createTime; neither is derived from the other
     * in this class.
     */
    private String createMoment;
    private int totalCount;

    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getID() {
        return ID;
    }

    public int getPageNO() {
        return pageNO;
    }

    public int getPageSize() {
        return pageSize;
    }

    public CollectTarget getTarget() {
        return target;
    }

    public int getTargetID() {
        return targetID;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getCreateMoment() {
        return createMoment;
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

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTarget(CollectTarget target) {
        this.target = target;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCreateMoment(String createMoment) {
        this.createMoment = createMoment;
    }
}
