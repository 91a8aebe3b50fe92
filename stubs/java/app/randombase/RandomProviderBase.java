package app.randombase;

import java.util.Random;

/** Stand-in for Kotlin's AbstractPlatformRandom: a random source backed by a java.util.Random. */
public abstract class RandomProviderBase {

    public abstract Random createRandom();

    public int nextInt() {
        return createRandom().nextInt();
    }
}
