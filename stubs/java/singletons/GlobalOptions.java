package singletons;

import app.card.MultiModeHelper;

import listener.ExecutorListener;

/**
 * Stand-in for the library halves of the R8 singleton bucket that the tree calls GlobalOptions:
 * DEFAULT is Glide's default transition factory, INSTANCE a Play asset-pack task listener that
 * ignores the result. The card SDK's settings singleton keeps the name app.card.GlobalOptions.
 */
public final class GlobalOptions implements ExecutorListener.Callback {
    public static final MultiModeHelper DEFAULT = new MultiModeHelper();
    public static final GlobalOptions INSTANCE = new GlobalOptions();

    private GlobalOptions() {
    }

    @Override
    public void onComplete(androidx.emoji2.text.t_2 task) {
    }
}
