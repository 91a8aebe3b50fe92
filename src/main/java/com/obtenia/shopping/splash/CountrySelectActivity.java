/*
 * Lets the user pick a country at startup: it logs the device language, creates the session,
 * inflates the layout, copies the saved language into GlobalClass and attaches a
 * CountrySelectClickListener to each of the two country rows. Turkey gets code 0 and Germany code
 * 1, and the listener carries the action.
 */
package com.obtenia.shopping.splash;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obtenia.shopping.R;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.BaseActivity;
import app.base.UserSession;

import country.CountrySelectClickListener;

import java.util.Locale;

@SuppressLint("CustomSplashScreen")
public class CountrySelectActivity extends BaseActivity {

    public LinearLayoutCompat turkeyLayout,germanyLayout;
    public UserSession session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get device language and local
        Resources resources = Resources.getSystem();
        // Resources.getSystem gives the device configuration rather than the app's. From Android N
        // the first entry of the locale list is used, and before that the single locale field. The
        // value is only logged.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? resources.getConfiguration().getLocales().get(0)
                : resources.getConfiguration().locale;
        Log.d("Shop App", "Device Locale: " + locale.getLanguage());




        session = new UserSession(this);

        setContentView(R.layout.activity_country_select);


        GlobalClass gc = GlobalClass.getInstance();
        gc.languageCode = session.getLanguage();

        turkeyLayout = findViewById(R.id.ll_turkey);
        germanyLayout = findViewById(R.id.ll_germany);

        turkeyLayout.setOnClickListener(new CountrySelectClickListener(this,0));
        germanyLayout.setOnClickListener(new CountrySelectClickListener(this,1));



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }




}
