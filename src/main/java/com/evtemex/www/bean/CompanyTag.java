/*
 * Extends PresetTag with a list of child PresetTag entries, stored and returned by reference
 * without copying.
 */
package com.evtemex.www.bean;

import java.util.ArrayList;

public class CompanyTag extends PresetTag {
    private ArrayList<PresetTag> children;

    public ArrayList<PresetTag> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<PresetTag> children) {
        this.children = children;
    }
}
