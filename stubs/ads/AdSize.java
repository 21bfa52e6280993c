package ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's banner size, in dp. The adaptive size keeps the requested
 * width and takes a height in proportion to it (between 50 and 90 dp).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Ignores context, which the SDK uses to size by the screen.
     */
    public static AdSize getAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 50 / 320f))));
    }
}
