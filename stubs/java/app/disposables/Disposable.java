package app.disposables;

/** Stand-in for RxJava 2's io.reactivex.disposables.Disposable. */
public interface Disposable {
    void dispose();
}
