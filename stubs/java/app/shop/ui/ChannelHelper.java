package app.shop.ui;

/**
 * Stand-in for an R8-outlined API-level check before the notification channel is made; the
 * callers check the level themselves, so nothing is left to do.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void ensureChannel() {
    }
}
