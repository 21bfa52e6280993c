package transport.dispatch;

import backends.Backend;

import callback.TaskCallback;

import encoding.BackendEncoder;

import jobs.QueueScheduler;

import runnables.DispatchRunnable;

import runtime.EventPayload;
import runtime.TransportEvent;

import scheduling.Scheduler;

import java.util.logging.Logger;

/**
 * Looks up the event's backend, encodes the payload with it and queues one dispatch. On every path
 * the callback gets null on success or the exception on failure.
 */
public final class BackendEventTask implements Runnable {
   public final TransportContext context;
   public final TransportEvent event;
   public final TaskCallback callback;
   public final EventPayload payload;

   public BackendEventTask(TransportContext context, TransportEvent event, TaskCallback callback, EventPayload payload) {
      this.context = context;
      this.event = event;
      this.callback = callback;
      this.payload = payload;
   }

   @Override
   public final void run() {
      TransportEvent event = this.event;
      TaskCallback callback = this.callback;
      EventPayload payload = this.payload;
      TransportContext context = this.context;
      Logger logger = TransportContext.logger;
      try {
         Backend backend = context.backendRegistry.get(event.backendName);
         // An unregistered backend name is reported through the callback as
         // IllegalArgumentException, not thrown, so the caller sees it like any other failure.
         if (backend == null) {
            String message = "Transport backend '" + event.backendName + "' is not registered";
            logger.warning(message);
            callback.complete(new IllegalArgumentException(message));
         } else {
            // A backend that is not a BackendEncoder, or a scheduler that is not a QueueScheduler,
            // throws ClassCastException, which the catch below reports through the callback.
            EventPayload encoded = ((BackendEncoder) backend).encode(payload);
            Scheduler scheduler = context.scheduler;
            DispatchRunnable task = new DispatchRunnable(context, event, encoded, 1);
            ((QueueScheduler) scheduler).enqueue(task);
            // Success is reported only after enqueue returns. A failed enqueue goes to the catch
            // instead.
            callback.complete(null);
         }
      } catch (Exception e) {
         logger.warning("Error scheduling event " + e.getMessage());
         callback.complete(e);
      }
   }
}
