package app.listeners;

/**
 * Stand-in for Play Core's listener registry (its state-update broadcast registration): receiver is
 * set while registered, setEnabled switches it on and off.
 */
public class ListenerRegistry {
    public Object receiver;
    public boolean enabled;

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        receiver = enabled ? this : null;
    }
}
