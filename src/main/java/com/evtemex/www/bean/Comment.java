package com.evtemex.www.bean;

/**
 * A comment on a topic; otherCustomer and otherCommentContent are set when it answers another comment.
 */
public class Comment {
    private String content;
    private Time createTime;
    private Customer customer;
    private int customerID;
    private int ID;
    private boolean isMePraised;
    private String otherCommentContent;
    private Customer otherCustomer;
    private int praiseCount;

    public String getContent() {
        return content;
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

    public String getOtherCommentContent() {
        return otherCommentContent;
    }

    public Customer getOtherCustomer() {
        return otherCustomer;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isMePraised() {
        return isMePraised;
    }

    public void setIsMePraised(boolean isMePraised) {
        this.isMePraised = isMePraised;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
