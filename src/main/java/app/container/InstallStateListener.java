package app.container;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Listener for the progress of a Play in-app update; the main screen only logs the state.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    @Override
    public final void onStateUpdate(InstallState state) {
        Log.d("TAG", "in app update state: " + state.installStatus());
    }
}
