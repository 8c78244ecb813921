/*
 * Named group of AtUser entries, ordered by name ignoring case; compareTo throws if either name is
 * null.
 */
package com.evtemex.www.bean;

import java.util.ArrayList;

public class AtGroup implements Comparable<AtGroup> {
    public String name;
    public ArrayList<AtUser> list;

    @Override
    public int compareTo(AtGroup lhs) {
        return this.name.compareToIgnoreCase(lhs.name);
    }
}
