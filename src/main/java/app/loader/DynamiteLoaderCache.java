/*
 * Finds or creates a thread named "GmsDynamite" in a "dynamiteLoader" thread group under the main
 * thread's group. It caches that thread and its context class loader in static fields. getLoader
 * is synchronized on the class, so only one lookup runs at a time. Once a non-null loader is
 * cached, it is returned without any search. A null context loader leaves the cache empty, so the
 * next call reads the thread again.
 */
package app.loader;

import android.os.Looper;

/**
 * A cache for the context ClassLoader of the "GmsDynamite" thread.
 */
public final class DynamiteLoaderCache {

  /**
   * Set after the first search, so later calls skip enumerating thread groups and go straight to
   * reading the loader.
   */
  public static Thread loaderThread = null;
  public static ClassLoader cachedLoader = null;

  public static synchronized ClassLoader getLoader() {
    if (cachedLoader == null) {
      Thread valueToSetOnLoaderThread;
      Thread referenceLoaderThread = loaderThread;
      if (referenceLoaderThread != null) {
        valueToSetOnLoaderThread = referenceLoaderThread;
      } else {
        ThreadGroup group = Looper.getMainLooper().getThread().getThreadGroup();
        if (group == null) {
          valueToSetOnLoaderThread = null;
        } else {
          Thread foundLoader = null;
          synchronized (Void.class) {
            try {
              ThreadGroup[] threadGroups = new ThreadGroup[group.activeGroupCount()];
              group.enumerate(threadGroups);
              ThreadGroup bestFit = null;
              for (ThreadGroup threadGroup : threadGroups) {
                if ("dynamiteLoader".equals(threadGroup.getName())) {
                  bestFit = threadGroup;
                  break;
                }
              }
              // If no group with that name exists, a new one is created as a child of the main
              // thread's group.
              if (bestFit == null) {
                bestFit = new ThreadGroup(group, "dynamiteLoader");
              }

              Thread[] threads = new Thread[bestFit.activeCount()];
              bestFit.enumerate(threads);
              for (Thread thread : threads) {
                if ("GmsDynamite".equals(thread.getName())) {
                  foundLoader = thread;
                  break;
                }
              }
              if (foundLoader == null) {
                // IdleThread waits forever, so the new thread stays alive in the group and a later
                // search finds it by name. Its context loader starts as null here.
                foundLoader = new IdleThread(bestFit, "GmsDynamite");
                foundLoader.setContextClassLoader(null);
                foundLoader.start();
              }
            } catch (SecurityException e) {
              e.getMessage();
            }
          }
          valueToSetOnLoaderThread = foundLoader;
        }
        loaderThread = valueToSetOnLoaderThread;
        // If no thread was found or created, the method returns the cache, which is still null.
        if (valueToSetOnLoaderThread == null) {
          return cachedLoader;
        }
      }
      synchronized (valueToSetOnLoaderThread) {
        try {
          // For a freshly created IdleThread this reads the null set above, unless some other code
          // has set the loader since.
          cachedLoader = loaderThread.getContextClassLoader();
        } catch (SecurityException e) {
          e.getMessage();
        }
      }
    }
    return cachedLoader;
  }
}
