/*
 * Groups friend items under a name; groups sort by name ignoring case, and a null name throws.
 */
package com.evtemex.www.bean;

import com.evtemex.www.model.FriendItem;

import java.util.ArrayList;

/**
 * 数据集合
 */
public class FriendGroup implements Comparable<FriendGroup> {
    public String name;
    public ArrayList<FriendItem> list;

    @Override
    public int compareTo(FriendGroup another) {
        return this.name.compareToIgnoreCase(another.name);
    }
}
