package com.evtemex.www.bean;

/**
 * The prize of an exchange record.
 */
public class Award {
    private String name;
    private Photo[] photos;

    public String getName() {
        return name;
    }

    public Photo[] getPhotos() {
        return photos;
    }
}
