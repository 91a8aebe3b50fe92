package extractor;

import android.net.Uri;

import java.util.Map;

/** Stand-in for ExoPlayer's ExtractorsFactory: the extractors to try on a media uri. */
public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
