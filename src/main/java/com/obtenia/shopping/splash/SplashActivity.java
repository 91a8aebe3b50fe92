/*
 * Opens the app: it logs the device language, stores the saved language in GlobalClass, inflates
 * the splash layout and then routes by the launch extras. A noty_type of delivered opens order
 * history, new_product opens product details with its id, and otherwise a non-empty link is opened
 * in a viewing app; each of these closes the splash. With no extras, no match, or an exception
 * while routing, RunnableDispatcher code 26 runs after two seconds instead. Messaging auto-init
 * and Firebase setup run after the routing in every case. checkSameDeviceLogin is a static helper
 * that posts the stored login to the server.
 */
package com.obtenia.shopping.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.RunnableDispatcher;

import app.chat.ApiResponseHandler;

import app.network.PostRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obtenia.shopping.R;
import com.obtenia.shopping.orderHistory.OrderHistoryActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.BaseActivity;
import app.base.UserSession;

import com.google.firebase.FirebaseApp;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import app.utils.AppUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public static final int initialValue = 0;
    public UserSession session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get device language and local
        Resources resources = Resources.getSystem();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? resources.getConfiguration().getLocales().get(0)
                : resources.getConfiguration().locale;
        Log.d("Shop App", "Device Locale: " + locale.getLanguage());

        session = new UserSession(this);
        String selectedLanguage = UserSession.getLanguage();



        switch (selectedLanguage) {
            case "en":
                // english language
                break;
            case "tr":
                // turkish language
                break;
            case "de":
                // germany language
                break;
            default:
                break;
        }


        GlobalClass gc = GlobalClass.getInstance();
        gc.languageCode = session.getLanguage();

        setContentView(R.layout.activity_splash);

        // Check if launched from notification
        Bundle bundle = getIntent().getExtras();

        // getExtras is null when the intent carries no extras, and then the delayed normal flow in
        // the else branch is the only path.
        if (bundle != null) {

            // Iterate through all extras
            Set<String> keys = bundle.keySet();
            // Logs the name of each extra so the launch payload can be seen in the log.
            for (String key : keys) {
                Log.d("Shop App", "sssss = "  + key);
            }

            // noty_type is checked before link, so a payload with both a known type and a link
            // opens the typed screen and ignores the link. The finish() after each start removes
            // the splash from the back stack.
            try {
                if ("delivered".equals(bundle.getString("noty_type"))) {
                    Intent intent = new Intent(SplashActivity.this, OrderHistoryActivity.class);
                    startActivity(intent);
                    finish();

                } else if ("new_product".equals(bundle.getString("noty_type"))) {
                    String productId = bundle.getString("product_id");
                    Log.d("Shop App ++ >>", "product_id = " + productId);
                    Intent intent = new Intent(SplashActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("product_id", productId);
                    startActivity(intent);
                    finish();

                } else {
                    // If "link" exists in bundle, open it
                    if (bundle.containsKey("link") && !TextUtils.isEmpty(bundle.getString("link"))) {
                        // Reaching here needs both the key and non-empty text; an empty or null
                        // link falls through to the delayed normal flow.
                        String link = bundle.getString("link");

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                        finish();


                    }
                    else {
                        // Normal flow (splash 2s delay)
                        new Handler().postDelayed(new RunnableDispatcher(this, 26), 2000);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A link that no app opens: the normal flow, as without a notification
                new Handler().postDelayed(new RunnableDispatcher(this, 26), 2000);
            }


        }
        else {
            // Normal flow (splash 2s delay)
            new Handler().postDelayed(new RunnableDispatcher(this, 26), 2000);
        }

        // enable messaging auto init and store the setting
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // This and the auto-init call above run even after an earlier finish(), since finish only
        // marks the activity to close and onCreate continues to its end.
        FirebaseApp.initializeApp(this);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the stored user email, encoded, as login_id and the stored messaging token as
     * device_id; ApiResponseHandler kind 8 handles the reply for the passed activity. The
     * activity's session must already be set, as onCreate does, or reading it throws a
     * NullPointerException.
     */
    public static void checkSameDeviceLogin(SplashActivity activity) throws UnsupportedEncodingException {
        HashMap < String, String > params = new HashMap < > ();
        params.put("login_id", AppUtils.encode(activity.session.getString("user_email")));
        params.put("device_type", "android");
        params.put(   "device_id", activity.session.getString("fcm_token")) ;
        new PostRequest(activity,
                "https://shop.example/Api/same_device_login_check",
                params,
                false,
                new ApiResponseHandler(
                        activity,
                        8)
        );
    }

}
