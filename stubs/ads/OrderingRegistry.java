package ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Mobile Ads SDK internal that ListOrderComparator reads: the keys in their order. */
public final class OrderingRegistry {
    public static final List order = new ArrayList();

    private OrderingRegistry() {
    }
}
