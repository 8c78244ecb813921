package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.UserCustomer;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<UserCustomer> at runtime for Gson.
 */
class UserListType extends TypeToken<ArrayList<UserCustomer>> {

    UserListType(UserListActivity activity) {
    }
}
