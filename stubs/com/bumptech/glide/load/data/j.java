package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for a Glide asset-path fetcher that MultiTypeDelegate's unreached role uses. */
public class j implements e_2 {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public j(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
