package A1;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for a Glide asset fetcher factory that MultiTypeDelegate's unreached role uses. */
public interface a_2 {
    e_2 m(AssetManager assetManager, String assetPath);
}
