package app.payment;

/** Stand-in for a Play asset delivery component that the Dagger factories only pass along. */
public interface MergeHandler {
}
