package app.events;

/** Stand-in for an event-bus subscription (firebase-components' EventBus entry): handler takes the event. */
public class EventHost {
    /** firebase-components' EventHandler. */
    public interface Handler {
        void handle(Event event);
    }

    public final Handler handler;

    public EventHost(Handler handler) {
        this.handler = handler;
    }
}
