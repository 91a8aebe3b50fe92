package assetpacks;

/** Stand-in for Play asset delivery's AssetPackLocation: where an installed pack and its assets lie. */
public final class AssetLocation {
    public final String path;
    public final String assetsPath;

    public AssetLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
