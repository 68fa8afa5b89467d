/*
 * Worker thread that drains a shared blocking queue of WorkItems for a Scheduler. The thread first
 * takes a permit from the scheduler's semaphore and then runs items in order. When the queue is
 * empty it waits up to 30 seconds on its lock, and it exits if the queue is still empty
 * afterwards. On exit, stopWorker returns the permit, wakes threads waiting on the scheduler's
 * threadLock, and clears whichever scheduler slot, worker or network, points to this thread.
 */
package app.measurement;

import android.os.Process;
import app.common.Preconditions;
import app.sessions.HashUtil;
import java.util.concurrent.BlockingQueue;

public final class TaskWorkerThread extends Thread {

  public final BlockingQueue<WorkItem<?>> queue;
  public final Object lock;
  public boolean stopped = false;
  public final Scheduler scheduler;


  public TaskWorkerThread(Scheduler scheduler, String name, BlockingQueue<WorkItem<?>> queue) {
    this.scheduler = scheduler;
    Preconditions.checkNotNull(queue);
    lock = new Object();
    this.queue = queue;
    setName(name);
  }

  /**
   * Handles common InterruptedException handling
   */
  public final void handleInterrupt(InterruptedException e) {
    Logger logger = scheduler.getLogger();
    // Logs the interruption and returns; the calling loop then carries on.
    String message = HashUtil.concat(getName(), " was interrupted");
    logger.warn.log(e, message);
  }

  public final void stopWorker() {
    // The stopped flag means the body runs once. run calls this before returning and again from
    // finally, but the permit is released only once.
    synchronized (scheduler.threadLock) {
      if (!stopped) {
        scheduler.threadSemaphore.release();
        scheduler.threadLock.notifyAll();
        Scheduler sched = scheduler;
        if (this == sched.workerThread) {
          sched.workerThread = null;
        } else if (this == sched.networkThread) {
          sched.networkThread = null;
        } else {
          sched.getLogger().error.log("Current scheduler thread is neither worker nor network");
        }

        stopped = true;
      }
    }
  }

  @Override
  public final void run() {
    boolean semaphoreAcquired = false;

    // Retries until a permit is taken. An interrupt is logged and the acquire starts over.
    while (!semaphoreAcquired) {
      try {
        scheduler.threadSemaphore.acquire();
        semaphoreAcquired = true;
      } catch (InterruptedException e) {
        handleInterrupt(e);
      }
    }
    try {
      // The starting priority is remembered, so an item that keeps it gets that priority back
      // after a lower-priority item has run.
      int backgroundPriority = Process.getThreadPriority(Process.myTid());

      while (true) {
        WorkItem<?> workItem = queue.poll();
        if (workItem != null) {
          // Items that don't keep the thread's priority run at background priority (10)
          Process.setThreadPriority(workItem.keepThreadPriority ? backgroundPriority : 10);
          workItem.run();
        } else {
          // Synchronize using the wait/notify mechanism, on the lock object
          synchronized (lock) {
            // Checked again under the lock, so an item queued after the poll skips the wait.
            if (queue.peek() == null) {
              try {
                lock.wait(30000L);
              } catch (InterruptedException e) {
                handleInterrupt(e);
              }
            }
          }
          // Stop once the queue is still empty after waiting
          synchronized (scheduler.threadLock) {
            // Checked while holding threadLock. A non-empty queue sends the loop back to polling
            // instead of stopping.
            if (queue.peek() == null) {
              stopWorker();
              return;
            }
          }
        }
      }
    } finally {
      stopWorker();
    }
  }
}
