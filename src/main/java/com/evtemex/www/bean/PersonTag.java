/*
 * Holds one selectable person tag as an ID, a display name and an internal key string, with plain
 * getters and setters.
 */
package com.evtemex.www.bean;

public class PersonTag {
    private int ID;
    private String name;
    private String idMod;// 内部关键字，扩展用

    public int getID() {
        return ID;
    }

    public String getIdMod() {
        return idMod;
    }

    public String getName() {
        return name;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIdMod(String idMod) {
        this.idMod = idMod;
    }

    public void setName(String name) {
        this.name = name;
    }
}
