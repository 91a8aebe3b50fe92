/*
 * Wraps a Future as a Disposable: dispose clears the reference atomically and then cancels the
 * future with interruption, so cancel runs at most once even with concurrent calls.
 */
package app.disposables;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    public final boolean interruptOnCancel;

    public FutureDisposable(Future<?> future) {
        super(future);
        interruptOnCancel = true;
    }


    @Override
    public final void dispose() {
        Future future = (Future) getAndSet(null);
        if (future != null) {
            future.cancel(interruptOnCancel);
        }
    }
}
