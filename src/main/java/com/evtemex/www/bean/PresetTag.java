package com.evtemex.www.bean;

/**
 * A tag offered for choice when posting.
 */
public class PresetTag {
    private String name;

    public String getName() {
        return name;
    }
}
