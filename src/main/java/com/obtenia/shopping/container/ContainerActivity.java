/*
 * Hosts the main screen: a bottom navigation bar whose item selections go to a ContainerListener,
 * and a fragment container that starts with a HomeFragment. onCreate reads the saved language to
 * set the layout direction and locale, registers two ContainerReceiver instances for the
 * "container_screen" and "Language.changed" broadcasts, and asks the Play update manager for
 * update info. onDestroy undoes those registrations. The chat tab carries a count badge that is
 * read from shared preferences on every resume. On the last back-stack entry, Back must be pressed
 * twice within two seconds to close the activity.
 */
package com.obtenia.shopping.container;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.AppInitializer;
import app.base.BaseActivity;
import app.base.UserSession;
import app.category.HomeFragment;
import app.container.ContainerListener;
import app.container.ContainerReceiver;
import app.container.InstallStateListener;
import app.helpers.ActivityHelper;
import app.locale.LocaleWrapper;
import app.utils.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.obtenia.shopping.utils.GlobalClass;

import java.util.Locale;

public class ContainerActivity extends BaseActivity {
  public final ContainerListener navigationListener = new ContainerListener(this);
  /**
   * Null until onCreate registers it. onDestroy sets it back to null after unregistering, so a
   * second unregister is never attempted.
   */
  public ContainerReceiver languageReceiver;
  /**
   * Built with the activity rather than in onCreate, so the instance that onCreate registers is
   * the same one onDestroy unregisters.
   */
  public final ContainerReceiver screenReceiver = new ContainerReceiver(this, 0);
  /**
   * True only during the two seconds after a first Back press on the last back-stack entry.
   */
  public boolean backPressedOnce = false;
  public BottomNavigationView bottomNavigation;
  public FragmentManager fragmentManager;
  public AppUpdateManager appUpdateManager;
  public InstallStateListener installStateListener;
  public UserSession preferences;

  /**
   * Treats a third child (index 2) of the chat item view as the badge that showBadge appended.
   * Removing it keeps the item at one badge at most.
   */
  public static void clearBadge(BottomNavigationView bottomNav) {
    BottomNavigationItemView chatItemView =
        bottomNav.findViewById(com.obtenia.shopping.R.id.chat);
    if (chatItemView.getChildCount() == 3) {
      chatItemView.removeViewAt(2);
    }
  }

  /**
   * Clears first so that repeated calls replace the badge instead of stacking badges. The badge is
   * inflated with attachToRoot false and then added to the chat item view, where clearBadge later
   * finds it.
   */
  public static void showBadge(
      Context context, BottomNavigationView bottomNavigationView, String value) {
    clearBadge(bottomNavigationView);
    BottomNavigationItemView bottomNavigationItemView =
        bottomNavigationView.findViewById(com.obtenia.shopping.R.id.chat);
    View badge =
        LayoutInflater.from(context)
            .inflate(
                com.obtenia.shopping.R.layout.notification_badgee, bottomNavigationView, false);
    TextView textView = badge.findViewById(com.obtenia.shopping.R.id.notifications_badge);
    textView.setText(value);
    bottomNavigationItemView.addView(badge);
  }

  @Override
  public void attachBaseContext(Context base) {
    // attachBaseContext runs before onCreate, so the locale comes from whatever
    // GlobalClass.languageCode holds at that moment. onCreate sets that value at its end from
    // preferences.
    Locale newLocale = new Locale(GlobalClass.getInstance().languageCode);
    super.attachBaseContext(LocaleWrapper.wrap(base, newLocale));
  }

  @Override
  public void onBackPressed() {
    getSupportFragmentManager().findFragmentById(com.obtenia.shopping.R.id.container_main);
    // A count of 1 means only the first fragment added by postFragment is left, so Back closes the
    // screen instead of popping it.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      if (backPressedOnce) {
        finish();
      } else {
        backPressedOnce = true;
        Toast.makeText(
                this,
                getResources().getString(com.obtenia.shopping.R.string.please_back_again),
                Toast.LENGTH_SHORT)
            .show();

        // Example: a press at t=0 sets the flag and shows the toast. A second press before t=2000
        // ms finishes the activity. After 2000 ms the flag resets and two presses are needed
        // again.
        new Handler(Looper.getMainLooper())
            .postDelayed(() -> backPressedOnce = false, 2000);
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    preferences = new UserSession(ContainerActivity.this);
    AppUtils.setLayoutDirection(this, preferences.getLanguage());
    ActivityHelper.setLocale(this, preferences.getLanguage());

    /* Register container screen receiver */
    IntentFilter intentFilter = new IntentFilter("container_screen");
    // From API 33 (TIRAMISU), a receiver registered at runtime must state whether it is exported.
    // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, such as the
    // "container_screen" broadcast sent by the messaging service.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(screenReceiver, intentFilter, RECEIVER_NOT_EXPORTED); else registerReceiver(screenReceiver, intentFilter);

    AppInitializer.initialize();
    setContentView(com.obtenia.shopping.R.layout.activity_container);
    bottomNavigation =
        findViewById(com.obtenia.shopping.R.id.bottom_navigation);
    bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
    fragmentManager = getSupportFragmentManager();

    // Runs only on a fresh start. After recreation the fragment manager restores the back stack,
    // and adding HomeFragment again would stack a second copy.
    if (savedInstanceState == null) postFragment(new HomeFragment());

    // Creates instance of the manager.
    appUpdateManager = AppUpdateManagerFactory.create(ContainerActivity.this);

    // Requests the update info and hands it to the listener.
    appUpdateManager
        .getAppUpdateInfo()
        .addOnSuccessListener(new ContainerListener(this));
    // Kept in a field so that onDestroy can unregister this same instance.
    installStateListener = new InstallStateListener();
    appUpdateManager.registerListener(installStateListener);

    /* Register language change receiver */
    languageReceiver = new ContainerReceiver(this, 1);
    IntentFilter filterLanguage = new IntentFilter("Language.changed");
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(languageReceiver, filterLanguage, RECEIVER_NOT_EXPORTED); else registerReceiver(languageReceiver, filterLanguage);
    GlobalClass globalClass = GlobalClass.getInstance();
    // Saves the language for attachBaseContext when the activity is next created.
    globalClass.languageCode = preferences.getLanguage();
  }

  @Override
  public void onResume() {
    super.onResume();

    // A counter of zero or a missing counter hides the badge. Example: a stored 3 shows a badge
    // reading "3".
    if (UserSession.sharedPreferences.getInt("notification_badge_counter", 0) > 0) {
      showBadge(
          this,
          bottomNavigation,
          String.valueOf(UserSession.sharedPreferences.getInt("notification_badge_counter", 0)));
    } else {
      clearBadge(bottomNavigation);
    }
  }

  /**
   * Adds after a 200 ms delay on the calling thread's looper. Using add with addToBackStack makes
   * every fragment a back-stack entry, which onBackPressed counts. commitAllowingStateLoss keeps
   * the delayed commit from throwing if it runs after the state has been saved.
   */
  public void postFragment(Fragment fragment) {
    new Handler()
        .postDelayed(
            () -> fragmentManager.beginTransaction().add(com.obtenia.shopping.R.id.container_main, fragment).addToBackStack(null)
                .commitAllowingStateLoss(),
            200);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-OK result for request code 411 is logged. Success and other request codes do
    // nothing here.
    if (requestCode == 411 && resultCode != RESULT_OK) {
      Log.d("TAG", "in app update: " + resultCode);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The screen receiver is unregistered unconditionally. The language receiver is guarded by a
    // null check and a catch, so a failure there is printed instead of thrown.
    unregisterReceiver(screenReceiver);
    appUpdateManager.unregisterListener(installStateListener);
    if (languageReceiver != null) {
      try {
        unregisterReceiver(languageReceiver);
        languageReceiver = null;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
