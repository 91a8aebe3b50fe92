package app.text;

import com.google.android.exoplayer2.util.Util;

/** Stand-in for ExoPlayer's Util.parseXsDateTime under an R8 name: an xs:dateTime as milliseconds. */
public final class LineDecoder {
    private LineDecoder() {
    }

    public static Long decode(String line) {
        try {
            return Util.parseXsDateTime(line);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
