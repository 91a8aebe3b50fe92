package app.misc;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Play services' LifecycleCallback with the R8 member names the fragment copy calls:
 * b = onActivityResult, c = onCreate, d = onResume, e = onSaveInstanceState, f = onStart,
 * g = onStop. The real class names them publicly, so the copy cannot call it.
 */
public class LifecycleCallback {
    public void b(int requestCode, int resultCode, Intent data) {
    }

    public void c(Bundle savedState) {
    }

    public void d() {
    }

    public void e(Bundle outState) {
    }

    public void f() {
    }

    public void g() {
    }
}
