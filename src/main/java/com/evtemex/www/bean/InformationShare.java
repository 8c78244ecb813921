/*
 * Holds a text content, an image string and a link string together with an ID, the id and type of
 * a target, and a type value. Each getter returns its field and each setter stores its argument
 * with no checks.
 */
package com.evtemex.www.bean;

public class InformationShare {

    private int ID;
    private String content;
    private String img;
    private String link;
    /**
     * targetID and targetType are set separately, and nothing here keeps them consistent.
     */
    private int targetID;
    private int targetType;
    private int type;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTargetID() {
        return targetID;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
