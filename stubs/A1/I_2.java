package A1;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Stand-in for a Glide local-uri fetcher factory that MultiTypeDelegate's unreached role uses. */
public interface I_2 {
    e_2 i(Uri uri);
}
