package androidx.fragment.app;

/** Stand-in for androidx's FragmentManagerViewModel under its R8 name: it knows whether it keeps state across configuration changes. */
public class n0_2 extends androidx.lifecycle.ViewModel {
    public final boolean stateAutomaticallySaved;

    public n0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
