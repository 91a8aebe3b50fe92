package codec;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's MediaCodecUtil profile pattern, which the ranking lambdas read and drop. */
public final class CodecPatterns {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private CodecPatterns() {
    }
}
