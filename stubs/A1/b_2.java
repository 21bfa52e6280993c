package A1;

import android.content.res.AssetManager;

/** Stand-in for a Glide asset model loader that MultiTypeDelegate's unreached role uses. */
public class b_2 implements w_2 {
    public final int kind;
    public final AssetManager assetManager;
    public final Object factory;

    public b_2(int kind, AssetManager assetManager, Object factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
