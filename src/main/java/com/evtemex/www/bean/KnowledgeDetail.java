package com.evtemex.www.bean;

/**
 * One entry of a knowledge category.
 */
public class KnowledgeDetail {
    private int ID;
    private int type;
    private String title;
    private String[] imgs;

    public int getID() {
        return ID;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String[] getImgs() {
        return imgs;
    }
}
