/*
 * Media scan completion callback that does nothing; the constructor's int argument is not stored.
 */
package app.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(int ignored) {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
