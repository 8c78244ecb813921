package com.evtemex.www.bean;

/**
 * One notification. content is plain text or, for comment, like, follow and mention types, JSON
 * text of a NotificationContent.
 */
public class Notification {
    private String content;
    private Time createTime;
    private String icon;
    private int ID;
    private String link;
    private int receiverID;
    private int targetID;
    private int targetType;
    private int type;

    public String getContent() {
        return content;
    }

    public Time getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getID() {
        return ID;
    }

    public String getLink() {
        return link;
    }

    public int getReceiverID() {
        return receiverID;
    }

    public int getTargetID() {
        return targetID;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getType() {
        return type;
    }
}
