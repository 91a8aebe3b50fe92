/*
 * Exercises the settings screen in Robolectric. Before each launch a language is written both to
 * the stored session and to the shared GlobalClass. The test then clicks the screen's tabs and
 * rows and reads the results back from preferences, tab backgrounds and the intents the activity
 * starts. One test switches languages on a live screen and checks the recreated activities and the
 * language-specific content keys. The other walks the English rows, the terms links on the sign-up
 * and checkout screens, and how the content page loads a known, a translated and an unknown key.
 */
package com.obtenia.shopping.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;
import com.obtenia.shopping.cartAndCheckoutPage.CartAndCheckoutActivity;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.registration.RegistrationActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    /**
     * Sets the session preference and the in-memory GlobalClass code to the same value before a
     * screen is launched. commit writes synchronously, so the value is stored before the next line
     * runs.
     */
    private void useLanguage(String language) {
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", language).commit();
        GlobalClass.getInstance().languageCode = language;
    }

    /**
     * A tab counts as selected when its background is a plain color equal to app_green; any other
     * kind of background drawable makes the cast throw ClassCastException.
     */
    private boolean marked(TextView tab) {
        return ((ColorDrawable) tab.getBackground()).getColor() == ContextCompat.getColor(app, R.color.app_green);
    }

    /**
     * Clicks a row, takes the next started intent, checks that it targets the content page and
     * returns the key it asks that page to show, so each check below is a comparison of one key
     * string.
     */
    private String openedKey(View row) {
        row.performClick();
        Intent page = nextStarted();
        assertEquals(TermsandContionsActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("content_key");
    }

    @Test
    public void chosenLanguageIsStoredMarkedAndShown() {
        useLanguage("tr");
        // The main container is built before settings so the test can later check that a language
        // change replaces it as well.
        ActivityController<ContainerActivity> main = Robolectric.buildActivity(ContainerActivity.class).setup();
        ContainerActivity firstMain = main.get();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertTrue(showsText(settings.getWindow().getDecorView(), "Ayarlar"));
        assertTrue(marked(settings.turkishTab));

        // A language tap stores the new code in both the preferences and GlobalClass and switches
        // the screen's texts.
        settings.englishTab.performClick();
        settle();
        // The tap recreates the settings activity, so the controller is asked again for the
        // current instance before any view is read.
        settings = controller.get();
        assertEquals("en", app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).getString("language", ""));
        assertEquals("en", GlobalClass.getInstance().languageCode);
        assertTrue(showsText(settings.getWindow().getDecorView(), "Settings"));
        assertTrue(marked(settings.englishTab));
        assertFalse(marked(settings.turkishTab));
        // The container built before the change is no longer the controller's current activity, so
        // the main screen is rebuilt as well.
        assertNotSame(firstMain, main.get());

        settings.germanyTab.performClick();
        settle();
        settings = controller.get();
        assertEquals("de", GlobalClass.getInstance().languageCode);
        assertTrue(showsText(settings.getWindow().getDecorView(), "Einstellungen"));
        assertTrue(marked(settings.germanyTab));
        // In German the imprint row is shown in place of the privacy policy row, and every content
        // key gets a German name or a -de suffix.
        assertTrue(settings.imprintLayout.isShown());
        assertFalse(settings.privacyPolicyLayout.isShown());
        // Strings looked up through the recreated main screen now resolve to German.
        assertEquals("Einstellungen", main.get().getString(R.string.settings_title));
        assertEquals("about-us-de", openedKey(settings.aboutUsLayout));
        assertEquals("contact-us-de", openedKey(settings.contactLayout));
        assertEquals("allgemeine-gesch\u00e4ftsbedingungen-de", openedKey(settings.termsConditionLayout));
        assertEquals("impressum-de", openedKey(settings.imprintLayout));
        assertEquals("datenschutzerkl\u00e4rung-de", openedKey(settings.dataProtectionLayout));
    }

    @Test
    public void rowsAndTermsLinksOpenTheirContentPages() {
        useLanguage("en");
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The version line has two spaces after the colon, and in English the content layout stays
        // hidden.
        assertEquals("App version:  1.0", settings.appVersionText.getText().toString());
        assertFalse(settings.contentLayout.isShown());
        assertEquals("privacy-policy", openedKey(settings.privacyPolicyLayout));
        assertEquals("about-us", openedKey(settings.aboutUsLayout));
        assertEquals("contact", openedKey(settings.contactLayout));
        assertEquals("delivery-returns", openedKey(settings.deliveryReturnsLayout));
        assertEquals("distance-sales-agreements", openedKey(settings.distanceSalesLayout));

        // The sign-up and checkout screens link to the same distance-sales key as the settings
        // row.
        RegistrationActivity signUp = launch(RegistrationActivity.class, new Intent(app, RegistrationActivity.class));
        assertEquals("distance-sales-agreements", openedKey(signUp.termsLink));
        CartAndCheckoutActivity checkout = launch(CartAndCheckoutActivity.class, new Intent(app, CartAndCheckoutActivity.class));
        // The checkout screen starts another screen when it is launched; that intent is taken off
        // first so openedKey reads the one started by the terms text.
        nextStarted();
        assertEquals("distance-sales-agreements", openedKey(checkout.payTermsText));

        // The page is opened directly with a key; waitFor polls until the title arrives, and the
        // web view must then have been loaded with the page body as data.
        TermsandContionsActivity page = launch(TermsandContionsActivity.class,
                new Intent(app, TermsandContionsActivity.class).putExtra("content_key", "about-us"));
        assertTrue(waitFor(() -> page.titleText.getText().toString().equals("About us")));
        assertEquals("<p>Example Shop sells goods from independent sellers.</p>",
                shadowOf(page.contentWebView).getLastLoadDataWithBaseURL().data);

        // Other languages take the translated title.
        useLanguage("de");
        TermsandContionsActivity german = launch(TermsandContionsActivity.class,
                new Intent(app, TermsandContionsActivity.class).putExtra("content_key", "impressum-de"));
        assertTrue(waitFor(() -> german.titleText.getText().toString().equals("Impressum")));

        // A page the server does not have leaves the screen empty.
        TermsandContionsActivity missing = launch(TermsandContionsActivity.class,
                new Intent(app, TermsandContionsActivity.class).putExtra("content_key", "no-such-page"));
        // A condition that never holds makes waitFor run its whole wait, giving the failed load
        // time to finish before the empty title and the unloaded web view are checked.
        waitFor(() -> false);
        assertEquals("", missing.titleText.getText().toString());
        assertNull(shadowOf(missing.contentWebView).getLastLoadDataWithBaseURL());
    }
}
