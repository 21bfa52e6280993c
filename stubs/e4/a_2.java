package e4;

/** Stand-in for a Mobile Ads SDK object wrapper that MultiTypeDelegate's unreached role uses. */
public interface a_2 {
    Object zzb();
}
