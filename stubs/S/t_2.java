package S;

import android.net.Uri;
import android.os.Bundle;

import R.f_2;

/** Stand-in for an androidx ContentInfoCompat builder that MultiTypeDelegate's unreached role uses. */
public interface t_2 {
    void f(Bundle extras);

    void s(int flags);

    void n(Uri linkUri);

    f_2 b();
}
