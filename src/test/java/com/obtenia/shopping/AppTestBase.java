package com.obtenia.shopping;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.obtenia.shopping.utils.GlobalClass;

import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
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
        ShopServer.setPaymentsPaid(false);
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

    /** Posts a form to the server stand-in as the app does (path as in {@code /Api/<path>}); its JSON reply. */
    protected static JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/Api/" + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers a new user with the server stand-in and writes the app's session for it; returns its id. */
    protected String signIn(String name) throws Exception {
        String email = name.replace(' ', '.').toLowerCase() + System.nanoTime() + "@mail.example";
        JSONObject user = post("user_registration", "full_name", name, "email", email, "password", "secret1",
                "confirm_password", "secret1").getJSONObject("user_details");
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("id", user.getString("user_id"))
                .putString("Fname", name).putString("user_email", email).commit();
        return user.getString("user_id");
    }

    /**
     * Runs the main looper (its clock too) until the condition holds, then lets the requests still in flight
     * finish too; false after about five seconds.
     */
    protected static boolean waitFor(BooleanSupplier condition) {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                settle();
                return true;
            }
            sleep(50);
        }
        return false;
    }

    /**
     * Runs the main looper until the app's request queue has no request in flight (each reply handled, and the
     * requests those handlers sent too), or for about ten seconds at most.
     */
    protected static void settle() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (round >= 2 && requestsInFlight() == 0) break;
            sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests that the app's Volley queue took and has not finished (a reply is handled before it finishes). */
    private static int requestsInFlight() {
        GlobalClass global = GlobalClass.getInstance();
        RequestQueue queue = global == null ? null : global.requestQueue;
        if (queue == null) return 0;
        try {
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> requests = (Set<?>) current.get(queue);
            synchronized (requests) {
                return requests.size();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Taps the shown view of the tree that displays exactly this text (or the row around it that hears taps). */
    protected static void tapText(View root, String text) {
        View view = shownWithText(root, text);
        if (view == null) throw new AssertionError("no shown view says \"" + text + "\"");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Picks the suggestion with this name in an auto-complete field, as a tap in its drop-down does, once the
     * field's list (maps with a "name", as the app's AutoCompleteAdapter holds them) has it.
     */
    protected static void pick(AutoCompleteTextView field, String name) {
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; field.getAdapter() != null && i < field.getAdapter().getCount(); i++) {
                if (name.equals(((Map<?, ?>) field.getAdapter().getItem(i)).get("name"))) at[0] = i;
            }
            return at[0] >= 0;
        });
        if (at[0] < 0) throw new AssertionError("no suggestion \"" + name + "\"");
        ListView dropDown = new ListView(field.getContext());
        dropDown.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(dropDown, null, at[0], at[0]);
    }

    private static View shownWithText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
