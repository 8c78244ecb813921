package com.evtemex.www;

import android.support.v4.app.FragmentActivity;

import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;

/**
 * Base of the web-based version's tab screen: the logged-in user, as BaseActivity gives it to the other screens.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected boolean isLogined() {
        UserInfo user = this.getUserInfo();
        return user != null && user.getUserID() > 0;
    }

    protected UserInfo getUserInfo() {
        return UserDefault.getUserDefault(this);
    }
}
