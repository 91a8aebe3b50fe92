/*
 * Receiver of a source's items, error, completion and subscription handle.
 */
package reactive;

import app.disposables.Disposable;

public interface Observer {
    void onError(Throwable e);

    void onComplete();

    void onNext(Object o);

    void onSubscribe(Disposable d);
}
