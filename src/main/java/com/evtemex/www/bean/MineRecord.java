package com.evtemex.www.bean;

import java.util.List;

/**
 * A record shown on the mine page.
 */
public class MineRecord {
    private int ID;
    private List<Photo> photos;
    private String title;

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }
}
