package platforminfo;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for firebase-common's GlobalLibraryVersionRegistrar: the one registry of library versions. */
public class SingletonHolder {
    public static volatile SingletonHolder instance;

    public final Set versions = new HashSet();

    public SingletonHolder(int unused) {
    }
}
