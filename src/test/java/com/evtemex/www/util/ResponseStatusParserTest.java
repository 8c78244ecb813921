package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResponseStatusParserTest {

    private int parse(String body) {
        int status = ResponseStatusParser.create(RuntimeEnvironment.getApplication()).parseStatus(body);
        shadowOf(Looper.getMainLooper()).idle();
        return status;
    }

    @Test
    public void successPassesSilently() {
        assertEquals(200, parse("{\"status\":200,\"msg\":\"\",\"data\":{}}"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failureShowsServerMessageAndKeepsStatus() {
        // 449: the caller opens phone validation, the user sees why
        assertEquals(449, parse("{\"status\":449,\"msg\":\"请先验证手机号\",\"data\":{}}"));
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bodyThatIsNoJsonFails() {
        assertEquals(-1, parse("<html>502</html>"));
    }
}
