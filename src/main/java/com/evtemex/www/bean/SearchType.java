package com.evtemex.www.bean;

/**
 * A resource type, one tab of the resource search results.
 */
public class SearchType {
    private int ID;
    private String name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
