package media;

/** Stand-in for ExoPlayer's MediaLoadData: what kind of media a load event carried. */
public class MediaData {
    public final int dataType;
    public final int trackType;

    public MediaData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
