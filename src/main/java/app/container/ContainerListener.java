package app.container;

import android.content.IntentSender;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.account.AccountFragment;
import app.category.HomeFragment;
import app.chat.MessagesFragment;
import app.payment.DispatchTask;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;

/**
 * Serves the main screen twice: as the bottom navigation's listener it puts the chosen tab's
 * fragment (home, messages, account) into container_main, and as the listener of the Play update
 * check it starts a flexible update (request 411) when the store offers one.
 */
public final class ContainerListener
        implements BottomNavigationView.OnNavigationItemSelectedListener, OnSuccessListener<AppUpdateInfo> {
    public final ContainerActivity activity;

    public ContainerListener(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.home) {
            fragment = new HomeFragment();
        } else if (id == R.id.chat) {
            fragment = new MessagesFragment();
        } else if (id == R.id.account) {
            fragment = new AccountFragment();
        } else {
            return false;
        }
        // DispatchTask kind 7 replaces the fragment in container_main.
        new DispatchTask(activity, fragment, 7).run();
        return true;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 411);
            } catch (IntentSender.SendIntentException e) {
                Log.d("TAG", "in app update: " + e.getMessage());
            }
        }
    }
}
