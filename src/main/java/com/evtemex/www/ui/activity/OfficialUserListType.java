package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.OfficialUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<OfficialUser> at runtime for Gson: the stored official users.
 */
class OfficialUserListType extends TypeToken<List<OfficialUser>> {

    OfficialUserListType(MessageActivity activity) {
    }
}
