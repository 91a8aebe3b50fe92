package app.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stand-in for androidx's Fragment as Play services' SupportLifecycleFragmentImpl (the copy in
 * LifecycleFragment) overrides it, with R8's member names: f = dump, u = onActivityResult,
 * w = onCreate, y = onDestroy, D = onResume, E = onSaveInstanceState, F = onStart, G = onStop.
 * N is the host, set on attach; Y is the "super was called" flag R8 inlined.
 */
public class r_2 extends Fragment {
    public u_2 N;
    public boolean Y;

    public void f(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    public void u(int requestCode, int resultCode, Intent data) {
    }

    public void w(Bundle savedInstanceState) {
    }

    public void y() {
    }

    public void D() {
    }

    public void E(Bundle outState) {
    }

    public void F() {
    }

    public void G() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        N = new u_2(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        N = null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        f(prefix, fd, writer, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        u(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        y();
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        E(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        F();
    }

    @Override
    public void onStop() {
        super.onStop();
        G();
    }
}
