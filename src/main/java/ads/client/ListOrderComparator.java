/*
 * Singleton Comparator that reads OrderingRegistry.order afresh on each call, so changes to that
 * list take effect.
 */
package ads.client;

import java.util.Comparator;
import java.util.List;

import ads.OrderingRegistry;

public final class ListOrderComparator implements Comparator {
    public static final ListOrderComparator INSTANCE = new ListOrderComparator();

    // Orders strings by their position in the registry's list.
    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        String secondKey = (String) second;
        List list = OrderingRegistry.order;
        // A string missing from the list gets index -1 and sorts first: with order [a, b],
        // compare("z", "a") = -1 - 0 = -1.
        return list.indexOf(firstKey) - list.indexOf(secondKey);
    }
}
