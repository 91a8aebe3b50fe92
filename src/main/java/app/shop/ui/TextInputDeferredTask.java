/*
 * Runs one of two deferred actions on a text input layout, chosen by an action code. Action 0
 * clicks the view held in w.endIconView and snaps its drawables to their final state without
 * animation. Any other value asks the layout's x to lay out again.
 */
package app.shop.ui;

import android.view.View;

import textinput.TextInputLayout;

public final class TextInputDeferredTask implements Runnable {
    public final int action;
    public final TextInputLayout layout;

    public TextInputDeferredTask(TextInputLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TextInputLayout textInputLayout = this.layout;
                View view = textInputLayout.w.endIconView;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            default:
                this.layout.x.requestLayout();
                return;
        }
    }
}
