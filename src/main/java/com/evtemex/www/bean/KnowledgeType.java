package com.evtemex.www.bean;

/**
 * A knowledge category.
 */
public class KnowledgeType {
    private int ID;
    private String name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
