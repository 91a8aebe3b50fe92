package androidx.lifecycle;

/** Stand-in for androidx's ViewModel under its R8 name, as the lifecycle copies build it. */
public abstract class m0_2 extends ViewModel {
}
