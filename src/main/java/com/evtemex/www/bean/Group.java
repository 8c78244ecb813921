/*
 * Plain data holder for a group: numeric type, ID and focus flag, plus string image, tag and
 * update-time fields, each exposed through unchecked getters and setters; the ints read 0 and the
 * strings null until set.
 */
package com.evtemex.www.bean;

public class Group {

    private int type;
    private String img;
    private String tag;
    private int ID;
    private String cricleDateupd;
    /**
     * Held as an int rather than a boolean, and no allowed values are enforced here.
     */
    private int isfocus;

    public String getCricleDateupd() {
        return cricleDateupd;
    }

    public int getID() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setCricleDateupd(String cricleDateupd) {
        this.cricleDateupd = cricleDateupd;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
