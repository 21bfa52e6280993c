/*
 * Schedules one transport event on an executor thread. It finds the backend named by the event's
 * context and lets that backend decorate the payload. The decorated event is then stored by a
 * DispatchRunnable that runs inside the synchronization guard, and the outcome goes to the
 * callback. The callback gets null on success, or the exception for a failure, including an
 * unregistered backend.
 */
package transport.dispatch;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import runnables.DispatchRunnable;

import java.util.logging.Logger;

public final class BackendEventTask implements Runnable {
   public final TransportContext context;
   /**
    * Fully qualified because this package's own TransportContext shadows the runtime class of the
    * same name.
    */
   public final com.google.android.datatransport.runtime.TransportContext event;
   public final TransportScheduleCallback callback;
   public final EventInternal payload;

   public BackendEventTask(TransportContext context, com.google.android.datatransport.runtime.TransportContext event, TransportScheduleCallback callback, EventInternal payload) {
      this.context = context;
      this.event = event;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final void run() {
      com.google.android.datatransport.runtime.TransportContext event = this.event;
      TransportScheduleCallback callback = this.callback;
      EventInternal payload = this.payload;
      TransportContext context = this.context;
      Logger logger = TransportContext.logger;
      try {
         TransportBackend backend = context.backendRegistry.get(event.getBackendName());
         // An unknown backend name is logged and reported to the callback, not thrown, so the
         // catch below is not reached for it.
         if (backend == null) {
            String message = "Transport backend '" + event.getBackendName() + "' is not registered";
            logger.warning(message);
            callback.onSchedule(new IllegalArgumentException(message));
         } else {
            // A failing backend or store throws, which the catch below reports through the
            // callback.
            EventInternal encoded = backend.decorate(payload);
            SynchronizationGuard scheduler = context.scheduler;
            // The event is stored and an upload job scheduled for its backend.
            DispatchRunnable task = new DispatchRunnable(context, event, encoded, 1);
            scheduler.runCriticalSection(task);
            // Success is reported only after the store returns. A failed store goes to the catch
            // instead.
            callback.onSchedule(null);
         }
      } catch (Exception e) {
         // Only Exception is caught, so an Error escapes run. A failure with no message logs as
         // "Error scheduling event null".
         logger.warning("Error scheduling event " + e.getMessage());
         callback.onSchedule(e);
      }
   }
}
