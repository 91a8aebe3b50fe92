package za;

/**
 * Stand-in for Kotlin's Function1 under its R8 name: b = invoke.
 */
public interface l_2 {
    Object b(Object argument);
}
