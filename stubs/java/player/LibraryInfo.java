package player;

import java.util.HashSet;

/** Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the registered modules and their label. */
public final class LibraryInfo {
    public static final HashSet modules = new HashSet();
    public static String modulesLabel = "goog.exo.core";

    private LibraryInfo() {
    }
}
