package com.evtemex.www.bean;

/**
 * Plain bean, not Parcelable. ID stays zero and the strings stay null until the setters run.
 */
public class Tag {
    private int ID;
    private String idMod;
    private String name;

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
