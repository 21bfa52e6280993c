/*
 * Checks that the dispatch TransportContext passes an event through the registered backend's
 * decoration, persists the result and schedules delivery, and that it reports failures through its
 * callback. The store, work scheduler and backend are dynamic proxies that record or rewrite
 * calls. A direct executor and an inline guard make the whole flow finish inside schedule(), so
 * each test can assert right after it. Recorded calls and the callback's value sit in fields that
 * the tests read.
 */
package transport.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TransportContextTest {

    /**
     * JUnit 4 creates a new instance for each test method, so calls and result start fresh in
     * every test.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Starts non-null so that assertNull in the success test proves the callback ran with null
     * rather than never ran; the array lets the callback lambda write to it.
     */
    final Exception[] result = {new Exception("not called")};

    /** Records each call as "method backend [arg]"; persist fails for the backend "full". */
    <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The first argument of every persist and schedule call is the library
            // TransportContext. Throwing before recording means a call for "full" leaves no entry.
            String backend = ((com.google.android.datatransport.runtime.TransportContext) args[0]).getBackendName();
            if (backend.equals("full")) {
                throw new IllegalStateException("store full");
            }
            // For persist the second argument is the event, recorded by its "backend" metadata;
            // otherwise the value itself is recorded, so the scheduler's first attempt gives
            // "schedule cct 1".
            calls.add(method.getName() + " " + backend + " " + (args[1] instanceof EventInternal ? ((EventInternal) args[1]).get("backend") : args[1]));
            return null;
        }));
    }

    void schedule(String backendName) {
        // Every backend call is treated as a decorate call: the event comes back with metadata
        // backend=decorated, and that is what persist records.
        TransportBackend backend = (TransportBackend) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TransportBackend.class},
                (proxy, method, args) -> ((EventInternal) args[0]).toBuilder().addMetadata("backend", "decorated").build());
        // The registry gives null only for "unknown", which is the unregistered-backend case.
        BackendRegistry registry = name -> name.equals("unknown") ? null : backend;
        // Runnable::run runs the submitted work on the calling thread.
        TransportContext scheduler = new TransportContext(Runnable::run, registry, recorder(EventStore.class), recorder(WorkScheduler.class), new SynchronizationGuard() {
            @Override
            public <T> T runCriticalSection(CriticalSection<T> section) {
                return section.execute();
            }
        });
        EventInternal event = EventInternal.builder().setTransportName("log").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[]{7})).build();
        // The library TransportContext is fully qualified because it has the same simple name as
        // the class under test.
        scheduler.schedule(com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(backendName).build(), event, e -> result[0] = e);
    }

    @Test
    public void schedulesTheDecoratedEventOnItsBackend() {
        schedule("cct");
        assertNull(result[0]);
        assertEquals(List.of("persist cct decorated", "schedule cct 1"), calls);
    }

    @Test
    public void reportsAnUnregisteredBackendOrAFailedStoreThroughTheCallback() {
        schedule("unknown");
        assertTrue(result[0] instanceof IllegalArgumentException);
        assertEquals("Transport backend 'unknown' is not registered", result[0].getMessage());
        schedule("full");
        assertEquals("store full", result[0].getMessage());
        // Neither failing run added an entry: the unknown backend fails before anything is stored,
        // and the "full" recorder throws before it records.
        assertTrue(calls.isEmpty());
    }
}
