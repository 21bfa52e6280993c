/*
 * Implements the datatransport Scheduler by handing each event to the executor and returning at
 * once. Callers therefore learn the outcome only later, through their callback. BackendEventTask
 * reads logger, backendRegistry and scheduler from the instance it is given.
 */
package transport.dispatch;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import java.util.logging.Logger;

/**
 * Shared services handed to dispatch tasks. All fields are final and set once in the constructor.
 * schedule runs one BackendEventTask on the executor.
 */
public final class TransportContext implements Scheduler {
   /**
    * Named after TransportRuntime, so warnings from the dispatch tasks appear under that logger
    * name.
    */
   public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
   public final BackendRegistry backendRegistry;
   public final EventStore storage;
   public final WorkScheduler jobQueue;
   /**
    * The guard whose critical section BackendEventTask uses for the store step.
    */
   public final SynchronizationGuard scheduler;
   public final Executor executor;

   public TransportContext(Executor executor, BackendRegistry backendRegistry, EventStore storage, WorkScheduler jobQueue, SynchronizationGuard scheduler) {
      this.executor = executor;
      this.backendRegistry = backendRegistry;
      this.storage = storage;
      this.jobQueue = jobQueue;
      this.scheduler = scheduler;
   }

   @Override
   public void schedule(com.google.android.datatransport.runtime.TransportContext event, EventInternal payload, TransportScheduleCallback callback) {
      // The task constructor takes callback before payload, the reverse of this method's parameter
      // order. Swapping them does not compile, since the two types differ.
      this.executor.execute(new BackendEventTask(this, event, callback, payload));
   }
}
