/*
 * Creates threads through the JVM default thread factory, wrapping each task in a GuardedRunnable
 * first and giving every thread it creates the same fixed name.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.apicall.GuardedRunnable;

public final class NamedThreadFactory implements ThreadFactory {
   public final String threadName;
   public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

   public NamedThreadFactory(String name) {
      this.threadName = name;
   }

   @Override
   public final Thread newThread(Runnable task) {
      final GuardedRunnable guarded = new GuardedRunnable(task);
      final Thread thread = defaultFactory.newThread(guarded);
      thread.setName(threadName);
      return thread;
   }
}
