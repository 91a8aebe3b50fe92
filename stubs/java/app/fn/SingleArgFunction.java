package app.fn;

import za.l_2;

/**
 * Stand-in for Kotlin's Function1 under a renamed class; the same function as za.l_2.
 */
public interface SingleArgFunction extends l_2 {
    Object invoke(Object argument);

    @Override
    default Object b(Object argument) {
        return invoke(argument);
    }
}
