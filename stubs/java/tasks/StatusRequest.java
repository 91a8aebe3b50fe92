package tasks;

/** Stand-in for the Play services Task a firebase-messaging continuation receives; it is not read. */
public class StatusRequest {
}
