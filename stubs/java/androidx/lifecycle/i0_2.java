package androidx.lifecycle;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * Stand-in for androidx's ReportFragment under its R8 name: a headless platform fragment that,
 * below API 29, hands its activity's lifecycle events to the activity's registry.
 */
public class i0_2 extends Fragment {
    private void dispatch(l_2 event) {
        if (Build.VERSION.SDK_INT < 29) {
            h0_2.dispatch(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(l_2.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(l_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(l_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(l_2.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(l_2.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(l_2.ON_DESTROY);
    }
}
