/*
 * Static state shared across screens: an ad tap counter and three ad unit ids written once the ad
 * settings arrive.
 */
package config;

/**
 * App-wide ad settings: the tap counter of MainActivity.showAdEvery3rdClick and the ad unit ids that
 * the splash screen reads from the database node "ads" (null until then).
 */
public final class BundleUtils {
    public static int clickCount;
    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
}
