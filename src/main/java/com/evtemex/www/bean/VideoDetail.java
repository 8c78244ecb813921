package com.evtemex.www.bean;

/**
 * A video of a video type.
 */
public class VideoDetail {
    private String summary;
    public String title;
    public String url;
    private String[] typeImgs;

    public String getSummary() {
        return summary;
    }

    public String[] getTypeImgs() {
        return typeImgs;
    }
}
