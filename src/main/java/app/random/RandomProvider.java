/*
 * Returns the calling thread's ThreadLocalRandom as this provider's Random, checked against null
 * before return; that instance belongs to the calling thread and should not be passed to other
 * threads.
 */
package app.random;

import app.lang.Checks;
import app.randombase.RandomProviderBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomProviderBase {

    @Override
    public final Random createRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Checks.checkNotNull(random, "current()");
        return random;
    }
}
