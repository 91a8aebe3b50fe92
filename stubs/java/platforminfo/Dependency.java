package platforminfo;

/** Stand-in for firebase-common's LibraryVersion: a library name and its version. */
public class Dependency {
    public final String libraryName;
    public final String version;

    public Dependency(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
