package com.evtemex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.util.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.squareup.leakcanary.RefWatcher;

/** Drives the app's screens under Robolectric the way Android would: starts, waits, follows. */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts a backend stand-in and points the app's API base at it. Tests don't stop it: the requests that a test's
     * screens still have in flight then finish normally instead of failing into a later test's screens. Each test is a
     * new process: the chat event listeners of an earlier test's screens, left open, hear nothing more.
     */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start();
        ApiUrls.baseUrl = server.baseUrl();
        synchronized (EMChatManager.getInstance()) {
            ((Map<?, ?>) ReflectionHelpers.getField(EMChatManager.getInstance(), "eventListeners")).clear();
        }
        return server;
    }

    /**
     * The chat SDK's init state is static, so only a run's first Application passes NewleApplication's init and gets
     * LeakCanary's watcher (a device starts the app once a process); the older screens hand themselves to it when
     * they go. This gives the test's Application one.
     */
    public static void freshProcess() {
        ReflectionHelpers.setField(RuntimeEnvironment.getApplication(), "refWatcher", RefWatcher.DISABLED);
    }

    /** Idles the main looper (and its delayed tasks) until the condition holds, at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            runDue();
            if (condition.getAsBoolean()) {
                return true;
            }
            android.os.SystemClock.setCurrentTimeMillis(android.os.SystemClock.uptimeMillis() + 100);
            runDue();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper's due tasks, at most 1000: a view that posts itself again at once while its scroller
     * waits for the clock (a pull-to-refresh header) would keep idle() from returning.
     */
    private static void runDue() {
        for (int i = 0; i < 1000 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() idles the looper: first let a running scroll end (10 ms steps, at most 5 s)
            for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                runDue();
                android.os.SystemClock.setCurrentTimeMillis(android.os.SystemClock.uptimeMillis() + 10);
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked Android to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the screen starts another activity, then launches it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        Activity fromActivity = from;
        waitFor(() -> (next[0] = shadowOf(fromActivity).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return launch(next[0]);
    }

    /** The texts shown by the screen's visible views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The screen as a user sees it: its activity and visible texts. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + visibleTexts(activity);
    }
}
