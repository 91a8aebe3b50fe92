package app.containers;

/** Stand-in for RxJava 2's DisposableContainer marker; CompositeDisposable implements it. */
public interface DisposableHolder {
}
