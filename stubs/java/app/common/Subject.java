package app.common;

/** Stand-in for RxJava 2's ObservableSource: subscribe attaches an observer. */
public interface Subject {
    void subscribe(reactive.Observer observer);
}
