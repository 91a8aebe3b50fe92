package services;

/** Stand-in for firebase-common's HeartBeatConsumer marker. */
public interface ServiceEntry {
}
