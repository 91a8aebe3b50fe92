/*
 * Callback interface through which asset pack extraction reports start, progress, errors and
 * completion as Bundles or a list.
 */
package assetpacks;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface AssetPackExtractionCallback extends IInterface {
    void onExtractionCompleted(ArrayList items);

    void onExtractionError(Bundle data, Bundle extras);

    void onExtractionStarted(Bundle data);

    void onProgressUpdate(Bundle data, Bundle extras);
}
