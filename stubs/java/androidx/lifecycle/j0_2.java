package androidx.lifecycle;

/**
 * Stand-in for the initializer lambda of androidx's SavedStateHandleSupport under an R8 name:
 * v builds the ViewModel that keeps saved-state handles.
 */
public final class j0_2 {
    public static final kotlin.jvm.functions.Function1 v = extras -> new app.state.StateViewModel();

    private j0_2() {
    }
}
