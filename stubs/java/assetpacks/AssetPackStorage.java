package assetpacks;

import java.io.File;
import java.util.ArrayList;

import logging.Logger;

/**
 * Stand-in for Play asset delivery's pack storage (the folders of installed asset packs, one
 * subfolder per version) with the members the library copies call.
 */
public class AssetPackStorage {
    /** Where the app's current version code comes from. */
    public interface VersionSource {
        long currentVersion();
    }

    public static final Logger logger = new Logger("AssetPackStorage");

    public final File root;
    public final VersionSource versionSource;

    public AssetPackStorage(File root, VersionSource versionSource) {
        this.root = root;
        this.versionSource = versionSource;
    }

    public ArrayList listPackDirectories() {
        ArrayList dirs = new ArrayList();
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.add(file);
                }
            }
        }
        return dirs;
    }

    /** Deletes every version folder of a pack except the newest. */
    public static void pruneDirectory(File packDir) {
        long latest = latestVersion(packDir, false);
        File[] versions = packDir.listFiles();
        if (versions == null) {
            return;
        }
        for (File version : versions) {
            if (version.isDirectory() && !version.getName().equals(String.valueOf(latest))) {
                delete(version);
            }
        }
    }

    /** The highest numeric folder name in the pack folder, -1 when there is none. */
    public static long latestVersion(File packDir, boolean unused) {
        long latest = -1;
        File[] versions = packDir.listFiles();
        if (versions != null) {
            for (File version : versions) {
                try {
                    latest = Math.max(latest, Long.parseLong(version.getName()));
                } catch (NumberFormatException ignored) {
                    // not a version folder
                }
            }
        }
        return latest;
    }

    /** The newest version folder of a pack, or null when the pack has none. */
    public String packPath(String packName) {
        File packDir = new File(root, packName);
        long latest = latestVersion(packDir, false);
        return latest < 0 ? null : new File(packDir, String.valueOf(latest)).getPath();
    }

    public Object packInfo(String packName) {
        return packPath(packName);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
