package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play asset delivery's AssetPackState value (its obfuscated implementation class);
 * the asset-delivery library is not on the class path. Name and status of one pack.
 */
public class zzbn {
    public final String name;
    public final int status;

    public zzbn(String name, int status) {
        this.name = name;
        this.status = status;
    }
}
