package com.evtemex.www.bean;

/**
 * A city of the address picker.
 */
public class City {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
