package picker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for androidx FileProvider's path strategy, which the copied camera activity reads
 * directly: the provider's authority and its roots (name to folder) from the provider's
 * FILE_PROVIDER_PATHS meta-data.
 */
public final class PathStrategy {
    public final String authority;
    public final Map<String, File> roots = new HashMap<>();

    private PathStrategy(String authority) {
        this.authority = authority;
    }

    public static PathStrategy of(Context context, String authority) {
        PathStrategy strategy = new PathStrategy(authority);
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        // If the provider has no FILE_PROVIDER_PATHS meta-data, this stub leaves the roots empty,
        // whereas androidx FileProvider throws IllegalArgumentException for it.
        try (XmlResourceParser in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            int type;
            while (in != null && (type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base;
                switch (in.getName()) {
                    case "root-path": base = new File("/"); break;
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                    default: base = null;
                }
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                // This stub silently skips a tag that has no name, whereas androidx FileProvider
                // rejects an empty name with IllegalArgumentException.
                if (base != null && name != null) {
                    strategy.roots.put(name, new File(base, path == null ? "" : path).getCanonicalFile());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }
}
