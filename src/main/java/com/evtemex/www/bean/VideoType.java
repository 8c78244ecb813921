/*
 * Public-field holder with an ID, a name, a summary and an array of image strings; it has no
 * accessors and no checks.
 */
package com.evtemex.www.bean;

public class VideoType {
    public int ID;
    public String name;
    public String summary;
    public String[] imgs;
}
