package app.payment;

/** Stand-in for a Play asset delivery callable under its R8 name: b() computes the answer. */
public interface r0_2 {
    Object b();
}
