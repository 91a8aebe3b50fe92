package app.parse;

import android.net.Uri;

import java.io.IOException;

/** Stand-in for ExoPlayer's ParsingLoadable.Parser: parses what was loaded from a uri. */
public interface StreamParser {
    Object parse(Uri uri, DataSourceStream stream) throws IOException;
}
