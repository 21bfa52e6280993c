package m1;

import android.view.ContentInfo;
import android.view.View;

/** Stand-in for an androidx content-info wrapper that MultiTypeDelegate's unreached role uses. */
public class d_2 {
    public final ContentInfo contentInfo;

    public d_2(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void y(View view) {
    }
}
