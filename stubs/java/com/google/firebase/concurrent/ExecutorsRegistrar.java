package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

/**
 * Stand-in for firebase-common's ExecutorsRegistrar (newer than the firebase-common on the class
 * path): its three lazily made scheduled executors (a = background, b = lite, c = blocking).
 */
public final class ExecutorsRegistrar {
    public static final LazyValue a = lazy(4);
    public static final LazyValue b = lazy(1);
    public static final LazyValue c = lazy(2);

    private ExecutorsRegistrar() {
    }

    private static LazyValue lazy(int threads) {
        return new LazyValue() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = Executors.newScheduledThreadPool(threads);
                }
                return value;
            }
        };
    }
}
