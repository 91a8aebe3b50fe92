package androidx.activity;

/**
 * Stand-in for androidx's ComponentActivity under its R8 name, as the activity library copies see
 * it: fullyDrawnReporter is its FullyDrawnReporter, and n(activity) is the back press that the framework runs when
 * no back callback takes it.
 */
public class m_2 extends ComponentActivity {
    public final p_2 fullyDrawnReporter = new p_2();

    /** The framework back press (finishes the activity unless a fragment back stack pops). */
    public static void n(m_2 activity) {
        activity.onBackPressed();
    }
}
