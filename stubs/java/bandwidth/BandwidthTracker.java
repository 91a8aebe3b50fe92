package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's DefaultBandwidthMeter: dispatcher holds its event listeners. */
public class BandwidthTracker {
    public final CopyOnWriteArrayList dispatcher = new CopyOnWriteArrayList();
}
