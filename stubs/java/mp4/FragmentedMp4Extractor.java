package mp4;

import java.util.List;

import extractor.Extractor;
import extractor.TrackOutput;

/** Stand-in for ExoPlayer's FragmentedMp4Extractor, with what it is built from. */
public class FragmentedMp4Extractor implements Extractor {
    public final int flags;
    public final List closedCaptionFormats;
    public final TrackOutput additionalEmsgTrackOutput;

    /**
     * Drops timestampAdjuster and sideloadedTrack, which ExoPlayer's extractor keeps.
     */
    public FragmentedMp4Extractor(int flags, Object timestampAdjuster, Object sideloadedTrack,
            List closedCaptionFormats, TrackOutput additionalEmsgTrackOutput) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
        this.additionalEmsgTrackOutput = additionalEmsgTrackOutput;
    }
}
