package com.evtemex.www.bean;

/**
 * A prize that can be exchanged for points.
 */
public class PrizeItem {
    private String description;
    private int ID;
    private String name;
    private int needPoints;
    private Photo[] photos;
    private int stock;

    public String getDescription() {
        return description;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public int getNeedPoints() {
        return needPoints;
    }

    public Photo[] getPhotos() {
        return photos;
    }

    public int getStock() {
        return stock;
    }
}
