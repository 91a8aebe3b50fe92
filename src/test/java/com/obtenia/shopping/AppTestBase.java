package com.obtenia.shopping;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens as Android would, against the shop server's stand-in: one server per test class
 * (fresh seed data), the app's requests pointed at it through {@code shop.server}, the manifest's providers
 * created before each test, and waits that let the server's replies reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ShopServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("shop.server");
    }

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
    }

    /** Creates, starts and resumes the activity, then lets its first requests come back. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper (its clock too) until the condition holds; false after about five seconds. */
    protected static boolean waitFor(BooleanSupplier condition) {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            sleep(50);
        }
        return false;
    }

    /** Runs the main looper for a while, so that requests in flight are answered and handled. */
    protected static void settle() {
        for (int round = 0; round < 12; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the app started, from any context. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a shown view of the tree displays exactly this text. */
    protected static boolean showsText(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
