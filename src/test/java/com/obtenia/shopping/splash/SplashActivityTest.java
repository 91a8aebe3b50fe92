/*
 * Tests where the splash screen sends the user. Each launch runs the splash's two-second delay on
 * the main looper, takes the next started intent and checks its target, while the session
 * preferences decide the route. A first run goes to country selection, which stores the language
 * and opens the main screen. A logged-in session is checked against the stored device token.
 * Notification extras open the order history, a product or a web link.
 */
package com.obtenia.shopping.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.login.LoginActivity;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private SharedPreferences session() {
        return app.getSharedPreferences("shop_session", Context.MODE_PRIVATE);
    }

    /** Launches the splash, runs its two-second delay and returns the screen it opens (null when it stays). */
    private Intent routed(Intent intent) {
        SplashActivity splash = launch(SplashActivity.class, intent);
        // The main looper is advanced by the delay's two seconds so the posted routing work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A one-element array lets the lambda store the intent it polls for, since a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // Whenever the splash moves on, it must also have finished itself.
        if (next[0] != null) assertTrue(splash.isFinishing());
        return next[0];
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newUserChoosesCountryThenMovesOn() {
        assertOpens(CountrySelectActivity.class, routed(new Intent(app, SplashActivity.class)));

        // The two arrays are paired by index. Each country row is clicked on a fresh screen and
        // must store its language code in both the preferences and GlobalClass before opening the
        // main screen.
        String[] languages = {"tr", "de"};
        int[] rows = {com.obtenia.shopping.R.id.ll_turkey, com.obtenia.shopping.R.id.ll_germany};
        for (int i = 0; i < rows.length; i++) {
            CountrySelectActivity country = launch(CountrySelectActivity.class, new Intent(app, CountrySelectActivity.class));
            country.findViewById(rows[i]).performClick();
            assertEquals(languages[i], session().getString("language", ""));
            assertEquals(languages[i], GlobalClass.getInstance().languageCode);
            assertOpens(ContainerActivity.class, nextStarted());
            assertTrue(country.isFinishing());
        }
        // A guest who chose a country goes straight to the main screen next time.
        assertOpens(ContainerActivity.class, routed(new Intent(app, SplashActivity.class)));
    }

    @Test
    public void loggedInUserPassesTheSameDeviceCheck() {
        // Logs in on this device: no FCM token can be had here, so the stored one is sent.
        session().edit().putString("language", "en").putString("fcm_token", "device-A").commit();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.emailInput.setText("nordic@shop.example");
        login.passwordInput.setText("123456");
        login.loginButton.performClick();
        // The login is complete once the session id is stored; the intent the login then starts is
        // taken off so that routed sees only the splash's.
        assertTrue(waitFor(() -> "1".equals(session().getString("id", ""))));
        nextStarted();

        assertOpens(ContainerActivity.class, routed(new Intent(app, SplashActivity.class)));

        // With no server reply the session is kept and the splash still moves on.
        String url = System.getProperty("shop.server");
        // Nothing answers on port 1 of the local host. The property is restored in finally so
        // later calls reach the server again.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        try {
            assertOpens(ContainerActivity.class, routed(new Intent(app, SplashActivity.class)));
        } finally {
            System.setProperty("shop.server", url);
        }
        assertEquals("1", session().getString("id", ""));

        // The last log-in came from another device: the session is cleared.
        session().edit().putString("fcm_token", "device-B").commit();
        assertOpens(CountrySelectActivity.class, routed(new Intent(app, SplashActivity.class)));
        // Every key is removed, the language included, and the splash opens country selection as
        // it does on a first run.
        assertTrue(session().getAll().isEmpty());
    }

    @Test
    public void notificationOpensItsScreen() {
        // A notification type picks the target screen; for a new product, the product id is passed
        // on in the started intent.
        assertOpens(OrderHistoryActivity.class, routed(new Intent(app, SplashActivity.class).putExtra("noty_type", "delivered")));

        Intent product = routed(new Intent(app, SplashActivity.class).putExtra("noty_type", "new_product").putExtra("product_id", "3"));
        assertOpens(ProductDetailsActivity.class, product);
        assertEquals("3", product.getStringExtra("product_id"));

        // A non-empty link is opened as a view intent for that URI rather than as a screen of the
        // app.
        Intent link = routed(new Intent(app, SplashActivity.class).putExtra("link", "https://shop.example/sale"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://shop.example/sale"), link.getData());

        // Other extras (an empty link, no type, a link that no app opens) take the normal route.
        assertOpens(CountrySelectActivity.class, routed(new Intent(app, SplashActivity.class).putExtra("link", "")));
        assertOpens(CountrySelectActivity.class, routed(new Intent(app, SplashActivity.class).putExtra("noty_type", (String) null)));
        // From here on, Robolectric makes startActivity throw when no activity resolves the
        // intent, so the custom-scheme link cannot be opened and the splash falls back to its
        // normal route.
        shadowOf(app).checkActivities(true);
        assertOpens(CountrySelectActivity.class, routed(new Intent(app, SplashActivity.class).putExtra("link", "shopapp://sale")));
    }
}
