package app.events;

/** Stand-in for firebase-components' Event: a payload of some type. */
public class Event {
    public final Class type;
    public final Object payload;

    public Event(Class type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
