package com.evtemex.www.bean;

/**
 * A province of the address picker.
 */
public class Province {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
