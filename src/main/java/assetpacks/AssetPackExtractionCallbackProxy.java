/*
 * Binder proxy around an IBinder that passes the extraction callback's interface descriptor and
 * the value 4 to its base.
 */
package assetpacks;

import android.os.IBinder;

import ipc.BaseBinderProxy;

public final class AssetPackExtractionCallbackProxy extends BaseBinderProxy {
    public AssetPackExtractionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 4);
    }
}
