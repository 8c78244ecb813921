package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Group;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Group> at runtime for Gson: the circle list.
 */
class GroupListType extends TypeToken<ArrayList<Group>> {

    GroupListType(MoreGroupsActivity activity) {
    }
}
