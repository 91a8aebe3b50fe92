/*
 * Handles clicks on settings screen items, with one listener per item whose action code, fixed at
 * construction, selects what a click does. Code 0 closes the activity; codes 3, 4 and 5 switch the
 * app language to English, Turkish or German; other codes open TermsandContionsActivity with a
 * content_key extra naming the page, and codes 7 and 8 pick a German or general page from the
 * global language code. Each branch works through the SettingsActivity passed in, and the language
 * branches also go through its session, ActivityHelper and AppInitializer.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.obtenia.shopping.settings.SettingsActivity;
import com.obtenia.shopping.utils.GlobalClass;
import com.obtenia.shopping.webcontent.TermsandContionsActivity;

import app.base.AppInitializer;
import app.base.UserSession;

import app.helpers.ActivityHelper;

import androidx.core.os.LocaleListCompat;

public final class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Branch selector read on each click; values outside 0 to 10 fall to the default branch.
     */
    public final int action;
    /**
     * Activity that every branch acts on or starts from; it must be non-null, as each branch
     * dereferences it.
     */
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Closes the settings screen and returns to the previous one.
                this.activity.finish();
                break;
            }
            case 1: {
                SettingsActivity settingsActivity = this.activity;
                // getClass is called only for its effect: it throws NullPointerException if the
                // activity is null, before the intent is built.
                settingsActivity.getClass();
                // Same pattern in all page branches: build an explicit intent to
                // TermsandContionsActivity, put the page key under content_key, and start it.
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "impressum-de");
                settingsActivity.startActivity(intent);
                break;
            }
            case 2: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "datenschutzerkl\u00e4rung-de");
                settingsActivity.startActivity(intent);
                break;
            }
            case 3: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.session.getClass();
                // applyLanguageColors gets the language read before setLanguage runs, so it sees
                // the code in effect before this click.
                settingsActivity.applyLanguageColors(UserSession.getLanguage());
                settingsActivity.session.setLanguage("en");
                Context applicationContext = settingsActivity.getApplicationContext();
                settingsActivity.session.getClass();
                // The language is read again after setLanguage; that value is set as the context
                // locale, announced through onConfigurationChanged with an empty Configuration,
                // then applied app-wide as a locale list.
                ActivityHelper.setLocale(applicationContext, UserSession.getLanguage());
                settingsActivity.onConfigurationChanged(new Configuration());
                settingsActivity.session.getClass();
                AppInitializer.applyLocales(LocaleListCompat.forLanguageTags(UserSession.getLanguage()));
                break;
            }
            case 4: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.session.getClass();
                settingsActivity.applyLanguageColors(UserSession.getLanguage());
                // Same sequence as the English branch, storing tr instead.
                settingsActivity.session.setLanguage("tr");
                Context applicationContext = settingsActivity.getApplicationContext();
                settingsActivity.session.getClass();
                ActivityHelper.setLocale(applicationContext, UserSession.getLanguage());
                settingsActivity.onConfigurationChanged(new Configuration());
                settingsActivity.session.getClass();
                AppInitializer.applyLocales(LocaleListCompat.forLanguageTags(UserSession.getLanguage()));
                break;
            }
            case 5: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.session.getClass();
                settingsActivity.applyLanguageColors(UserSession.getLanguage());
                // Same sequence again with de; only the stored code differs across the three
                // language branches.
                settingsActivity.session.setLanguage("de");
                Context applicationContext = settingsActivity.getApplicationContext();
                settingsActivity.session.getClass();
                ActivityHelper.setLocale(applicationContext, UserSession.getLanguage());
                settingsActivity.onConfigurationChanged(new Configuration());
                settingsActivity.session.getClass();
                AppInitializer.applyLocales(LocaleListCompat.forLanguageTags(UserSession.getLanguage()));
                break;
            }
            case 6: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "privacy-policy");
                settingsActivity.startActivity(intent);
                break;
            }
            case 7: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                // languageCode must be non-null here; a value of de gives about-us-de, and any
                // other value, such as en, gives about-us.
                intent.putExtra("content_key", GlobalClass.getInstance().languageCode.equals("de") ? "about-us-de" : "about-us");
                settingsActivity.startActivity(intent);
                break;
            }
            case 8: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                // Same choice as above: de gives contact-us-de, anything else gives contact.
                intent.putExtra("content_key", GlobalClass.getInstance().languageCode.equals("de") ? "contact-us-de" : "contact");
                settingsActivity.startActivity(intent);
                break;
            }
            case 9: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "delivery-returns");
                settingsActivity.startActivity(intent);
                break;
            }
            case 10: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "distance-sales-agreements");
                settingsActivity.startActivity(intent);
                break;
            }
            // Catches every other code, including negatives and values above 10, and opens the
            // German terms page.
            default: {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getClass();
                Intent intent = new Intent(settingsActivity, TermsandContionsActivity.class);
                intent.putExtra("content_key", "allgemeine-gesch\u00e4ftsbedingungen-de");
                settingsActivity.startActivity(intent);
                break;
            }
        }
    }
}
