/*
 * Builds the settings screen: it applies the saved language to the locale and layout direction,
 * inflates the layout, finds each row, shows the app version and marks the active language tab.
 * Every tab and row gets its own SettingsItemClickListener, told apart only by the integer passed
 * along with this activity, so the actions themselves live in that listener. The saved language
 * also decides which rows are visible. A configuration change rebuilds the whole activity, so
 * onCreate runs again with whatever language the session then holds.
 */
package com.obtenia.shopping.settings;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;

import app.utils.AppUtils;

import app.helpers.ActivityHelper;

import settings.SettingsItemClickListener;

public class SettingsActivity extends BaseActivity{
    public static final int initialValue = 0;
    public UserSession session;
    public ImageView backButton;
    public TextView appVersionText;
    public TextView englishTab,turkishTab,germanyTab;
    public LinearLayoutCompat privacyPolicyLayout,aboutUsLayout,contactLayout,deliveryReturnsLayout,distanceSalesLayout,termsConditionLayout,imprintLayout,dataProtectionLayout,contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        session = new UserSession(this); // ✅ Initialize BEFORE applying locale

        // Apply saved locale
        ActivityHelper.setLocale(this, session.getLanguage());
        AppUtils.setLayoutDirection(this, session.getLanguage());


        AppInitializer.initialize();
        // The locale and layout direction are set before the layout is inflated, so the strings
        // and mirroring of the inflated views follow the saved language; inflating first would
        // leave this screen in the previous language.
        setContentView(R.layout.activity_settings);

        GlobalClass gc = GlobalClass.getInstance();
        // Copies the language code into the shared GlobalClass instance, where other code can read
        // it without a session.
        gc.languageCode = session.getLanguage();

        backButton = findViewById(R.id.iv_back);

        // tabs
        englishTab = findViewById(R.id.tv_english);
        turkishTab = findViewById(R.id.tv_turkish);
        germanyTab = findViewById(R.id.tv_germany);

        privacyPolicyLayout = findViewById(R.id.ll_privacy_policy);
        aboutUsLayout = findViewById(R.id.ll_about_us);
        contactLayout = findViewById(R.id.ll_contact);
        deliveryReturnsLayout = findViewById(R.id.ll_delivery_returns);

        distanceSalesLayout = findViewById(R.id.ll_distance_sales_agreement);

        // germany language
        termsConditionLayout = findViewById(R.id.ll_gr_terms_condition);
        imprintLayout = findViewById(R.id.ll_gr_imprint);
        dataProtectionLayout = findViewById(R.id.ll_gr_data_protection);
        contentLayout = findViewById(R.id.ll_gr_content);

        appVersionText = findViewById(R.id.app_version);


        session = new UserSession(this);


        // Each listener gets this activity and an integer code, and the code is the only thing
        // that differs between them; codes 0 to 11 are each used once in this method.
        backButton.setOnClickListener(new SettingsItemClickListener(this,0));

        // Show version dynamically
        try {
            // versionName comes from the installed package's info, and flags 0 asks for no extra
            // data. The text reads as the app_version string, a colon, two spaces and the version;
            // if the package lookup fails, the view keeps its layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            appVersionText.setText(getString(R.string.app_version)+":"+"  "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        String currentLang = session.getLanguage();
        // Highlights the tab for the saved language before any tab can be tapped.
        applyLanguageColors(currentLang);

        englishTab.setOnClickListener(new SettingsItemClickListener(this,3));

        turkishTab.setOnClickListener(new SettingsItemClickListener(this,4));

        germanyTab.setOnClickListener(new SettingsItemClickListener(this,5));

        privacyPolicyLayout.setOnClickListener(new SettingsItemClickListener(this,6));

        aboutUsLayout.setOnClickListener(new SettingsItemClickListener(this,7));

        contactLayout.setOnClickListener(new SettingsItemClickListener(this,8));

        deliveryReturnsLayout.setOnClickListener(new SettingsItemClickListener(this,9));

        distanceSalesLayout.setOnClickListener(new SettingsItemClickListener(this,10));


        termsConditionLayout.setOnClickListener(new SettingsItemClickListener(this,11));
        imprintLayout.setOnClickListener(new SettingsItemClickListener(this,1));

        dataProtectionLayout.setOnClickListener(new SettingsItemClickListener(this,2));

        // German shows the about-us, contact and content rows and hides distance sales, delivery
        // and returns, and privacy policy. Any other language hides only the content row and
        // leaves the rest at their layout visibility. The listeners above are attached either way,
        // so hidden rows keep their handlers.
        if (session.getLanguage().equals("de")) {
            aboutUsLayout.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            distanceSalesLayout.setVisibility(View.GONE);
            deliveryReturnsLayout.setVisibility(View.GONE);
            privacyPolicyLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Paints the tab for lang green with white text and the other two transparent with black text;
     * a code other than en, tr or de matches no case and leaves all three tabs as they were.
     */
    public final void applyLanguageColors(String lang) {
        switch (lang) {
            case "en":
                englishTab.setBackgroundColor(getResources().getColor(R.color.app_green));
                englishTab.setTextColor(getResources().getColor(R.color.white));

                turkishTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                turkishTab.setTextColor(getResources().getColor(R.color.black));

                germanyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                germanyTab.setTextColor(getResources().getColor(R.color.black));
                break;

            case "tr":
                turkishTab.setBackgroundColor(getResources().getColor(R.color.app_green));
                turkishTab.setTextColor(getResources().getColor(R.color.white));

                englishTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                englishTab.setTextColor(getResources().getColor(R.color.black));

                germanyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                germanyTab.setTextColor(getResources().getColor(R.color.black));
                break;

            case "de":
                germanyTab.setBackgroundColor(getResources().getColor(R.color.app_green));
                germanyTab.setTextColor(getResources().getColor(R.color.white));

                englishTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                englishTab.setTextColor(getResources().getColor(R.color.black));

                turkishTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                turkishTab.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language rows call this after storing the new language: the screen is built again in it.
        recreate();

    }


}
