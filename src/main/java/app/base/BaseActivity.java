package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens: an AppCompatActivity, so every screen gets the support
 * fragment manager, the activity-result API and the app's Material theme.
 */
public class BaseActivity extends AppCompatActivity {
}
