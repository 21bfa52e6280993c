package dbcore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Realtime Database's registry of listens: registrations by key. */
public final class ListenRegistry {
    public static final ListenRegistry INSTANCE = new ListenRegistry();

    public final Map<QueryRegistration, List<QueryRegistration>> registrations = new HashMap<>();
}
