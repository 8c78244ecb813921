package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signed out when the chat account logs in elsewhere or is removed: the dialog, then the sign-in choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Screens.startBackend();
        JSONObject data = SplashActivityTest.otherUser("在线用户");
        UserSession.getInstance().saveLoginState(app, 2, data);
        EMChatManager.getInstance().login(data.getString("imID"), data.getString("imPassword"), null);
        assertTrue(NewleApplication.getInstance().isLoggedIn());
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
    }

    /** Confirms the dialog shown, once the session is gone, and returns the screen it opens. */
    private Intent confirmSignedOut(Activity screen) {
        assertFalse(NewleApplication.getInstance().isLoggedIn());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(screen::isFinishing));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void conflictAndRemovalSignOutToTheSignInChoice() throws Exception {
        Activity main = Screens.launch(new Intent(app, MainActivity.class).putExtra("conflict", true));
        assertEquals(ShadowAlertDialog.getLatestAlertDialog().getContext().getString(com.evtemex.www.R.string.connect_conflict),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(ThirdLoginActivity.class.getName(), confirmSignedOut(main).getComponent().getClassName());

        logIn();
        main = Screens.launch(new Intent(app, MainActivity.class).putExtra("account_removed", true));
        assertEquals(ThirdLoginActivity.class.getName(), confirmSignedOut(main).getComponent().getClassName());

        // another screen hears the chat server's conflict code
        logIn();
        Activity recommend = Screens.launch(new Intent(app, RecommendActivity.class));
        Field f = EMChatManager.class.getDeclaredField("connectionListeners");
        f.setAccessible(true);
        for (EMConnectionListener listener : (List<EMConnectionListener>) f.get(EMChatManager.getInstance())) {
            listener.onDisconnected(-1014);
        }
        Screens.waitFor(() -> true);
        assertEquals(ThirdLoginActivity.class.getName(), confirmSignedOut(recommend).getComponent().getClassName());
    }
}
