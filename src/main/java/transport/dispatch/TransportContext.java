package transport.dispatch;

import backends.BackendRegistry;

import jobs.JobQueue;

import runtime.TransportRuntime;

import scheduling.Scheduler;

import store.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Shared services handed to dispatch tasks. All fields are final and set once in the constructor.
 */
public final class TransportContext implements ExtendedRecord {
   /**
    * Named after TransportRuntime, so messages from these tasks go to the runtime's logger.
    */
   public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
   public final BackendRegistry backendRegistry;
   public final EventStore storage;
   public final JobQueue jobQueue;
   public final Scheduler scheduler;
   public final Executor executor;

   public TransportContext(Executor executor, BackendRegistry backendRegistry, EventStore storage, JobQueue jobQueue, Scheduler scheduler) {
      this.executor = executor;
      this.backendRegistry = backendRegistry;
      this.storage = storage;
      this.jobQueue = jobQueue;
      this.scheduler = scheduler;
   }
}
