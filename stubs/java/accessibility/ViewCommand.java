package accessibility;

import android.view.View;

/** Stand-in for androidx's AccessibilityViewCommand: perform runs the command on a view. */
public interface ViewCommand {
    boolean perform(View view);
}
