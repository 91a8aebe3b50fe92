package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment under its R8 name, as the decompiled fragments extend it and
 * call its members by their short names: K() = requireActivity, S() = startActivity, O() =
 * setArguments, m() = getParentFragmentManager, A = the arguments, and the lifecycle callbacks
 * w() = onCreate, x() = onCreateView (its saved-state argument was dropped), D() = onResume,
 * z() = onDestroyView, u() = onActivityResult, C() = onRequestPermissionsResult. Y is the
 * "super was called" flag that R8 inlined into the overrides; the real super calls are made here.
 */
public class r_2 extends Fragment {
    public Bundle A;
    public boolean Y;

    public final FragmentActivity K() {
        return requireActivity();
    }

    public final void S(Intent intent) {
        startActivity(intent);
    }

    public final void O(Bundle bundle) {
        setArguments(bundle);
        A = bundle;
    }

    public final FragmentManager m() {
        return getParentFragmentManager();
    }

    /** A setter R8 left in the onCreate overrides; what it set is not recoverable, so it does nothing. */
    public final void P() {
    }

    public void w(Bundle savedInstanceState) {
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D() {
    }

    public void z() {
    }

    public void u(int requestCode, int resultCode, Intent data) {
    }

    public void C(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A = getArguments();
        w(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A = getArguments();
        return x(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        z();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        u(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        C(requestCode, permissions, grantResults);
    }
}
