package app.loader;

import android.os.Process;

/**
 * Thread that idles forever at the lowest priority; its context class loader is read by
 * DynamiteLoaderCache.
 */
public final class IdleThread extends Thread {

  public IdleThread(ThreadGroup threadGroup, String threadName) {
    super(threadGroup, threadName);
  }

  @Override
  public final void run() {
    // Lowest priority, so the idle thread never competes for CPU time with other work.
    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
    synchronized (this) {
      try {
        // The loop guards against spurious wakeups. Only an interrupt gets out of the wait.
        while (true) {
          wait();
        }
      } catch (InterruptedException unused) {
        // Do nothing about the interrupt.
      }
    }
  }
}
