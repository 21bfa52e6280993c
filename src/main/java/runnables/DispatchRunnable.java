/*
 * Writes one event to storage and queues its first upload attempt. The three fields are captured
 * at construction and are read only by execute, so an instance can be built on one thread and run
 * later under the guard's lock.
 */
package runnables;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * A dispatch step run inside the scheduler's critical section; mode 1, the only one, stores the
 * encoded event and schedules the first upload attempt for its backend.
 */
public final class DispatchRunnable implements SynchronizationGuard.CriticalSection<Object> {
   /**
    * Supplies both the storage and the job queue that execute uses.
    */
   public final transport.dispatch.TransportContext context;
   public final TransportContext event;
   public final EventInternal payload;

   public DispatchRunnable(transport.dispatch.TransportContext context, TransportContext event, EventInternal payload, int mode) {
      this.context = context;
      this.event = event;
      this.payload = payload;
   }

   @Override
   public final Object execute() {
      // The event is persisted before the job is scheduled, so storing comes first on every run.
      context.storage.persist(event, payload);
      context.jobQueue.schedule(event, 1);
      // The critical section has no result to return, so it returns null.
      return null;
   }
}
