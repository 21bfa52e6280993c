package L2;

/** Stand-in for a Mobile Ads SDK ad value that MultiTypeDelegate's unreached role uses. */
public class h_2 {
}
