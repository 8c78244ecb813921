package com.evtemex.www.bean;

/**
 * One entry of a knowledge category.
 */
public class KnowledgeDetail {
    private int ID;
    private int type;

    public int getID() {
        return ID;
    }

    public int getType() {
        return type;
    }
}
