package com.evtemex.www.bean;

/**
 * A downloadable resource; type is the id of its SearchType.
 */
public class ResourceDetail {
    private String content;
    private int ID;
    private String[] imgs;
    private String title;
    private int type;
    private String url;

    public String getContent() {
        return content;
    }

    public int getID() {
        return ID;
    }

    public String[] getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
