/*
 * Holds a resource type's ID, its name and an array of image strings; the getter and setter pass
 * the array by reference.
 */
package com.evtemex.www.bean;

//资源类型及其图片列表
public class ResourceType {
    private int ID;
    private String name;
    /**
     * Null until set; callers should check before reading its length.
     */
    private String[] imgs;

    public int getID() {
        return ID;
    }

    public String[] getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public void setName(String name) {
        this.name = name;
    }
}
