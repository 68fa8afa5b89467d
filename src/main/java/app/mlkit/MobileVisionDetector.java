package app.mlkit;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import barcode3.Detector;
import cancellation.CancellationToken;
import common.LogTag;
import common.Preconditions;
import image.ImageFrame;
import pool.TaskPool;
import task.runtime.ModelTask;
import task.runtime.ReleaseRunnable;

/**
 * Base class for mobile vision detector clients.
 */
public class MobileVisionDetector<DetectionResultT> implements Closeable,
    LifecycleObserver {

  public static final LogTag LOGGER = new LogTag("MobileVisionBase", "");

  /**
   * Model task that runs detection on {@link ImageFrame} inputs.
   */
  public final ModelTask<DetectionResultT, ImageFrame> detector;

  /**
   * The Executor used to load and release the detector.
   */
  public final Executor executor;

  /**
   * Use an atomic boolean to make sure we cleanup resources only once.
   */
  public final AtomicBoolean closed = new AtomicBoolean(false);

  /**
   * Tracks pending tasks; they are cancelled on close().
   */
  public final TaskPool pendingTasks;

  /**
   * Takes one reference on the client and starts loading it at once. Load failures go only to
   * PreloadErrorLogger.
   */
  public MobileVisionDetector(
      @RecentlyNonNull Detector client,
      @RecentlyNonNull Executor executor) {
    // The client must be a ModelTask or construction fails here.
    detector = (ModelTask<DetectionResultT, ImageFrame>) client;
    this.pendingTasks = new TaskPool(3);
    this.executor = executor;

    // Raised before loading starts, so close() later finds the count above zero.
    client.referenceCount.incrementAndGet();
     client.start(executor, PlaceholderTask.INSTANCE,
        (CancellationToken) pendingTasks.token)
        .addOnFailureListener(PreloadErrorLogger.INSTANCE);
  }

  /**
   * Cancels pending tasks and releases the detector; runs at most once.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public synchronized void close() {
    // getAndSet makes every later call return here, from any thread.
    if (closed.getAndSet(true)) {
      return;
    }

    // Pending tasks are cancelled before the release is queued.
    pendingTasks.cancelAll();
    ModelTask<DetectionResultT, ImageFrame> task = detector;
    Preconditions.checkState(task.referenceCount.get() > 0);
    ReleaseRunnable release = new ReleaseRunnable(task);
    // Release runs through the task's queue on the same executor used for loading.
    task.taskQueue.submit(release, executor);
  }
}
