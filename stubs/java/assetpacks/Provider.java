package assetpacks;

/** Stand-in for the javax.inject-style Provider that Play asset delivery's Dagger code uses. */
public interface Provider {
    Object get();
}
