/*
 * Measurement component that owns a timeout task, a retry task and an LRU cache, each built with
 * this helper as its argument. It creates a main-looper handler lazily. It starts out enabled.
 */
package app.measurement;

import android.os.Looper;
import app.cache.LruCache;

public final class MainThreadHelper extends MeasurementComponent {

  public boolean enabled = true;
  public final TimeoutTask timeoutTask = new TimeoutTask(this);
  public final RetryTask retryTask;
  public final LruCache lruCache;
  public com.google.android.gms.internal.measurement.q1_2 handler;

  public MainThreadHelper(MeasurementApp app) {
    super(app);
    retryTask = new RetryTask(this);
    lruCache = new LruCache(this);
  }

  @Override
  public final boolean onSetup() {
    return false;
  }

  public final void ensureHandler() {
    checkState();
    // The handler is created on the first call and reused afterwards. checkState runs on every
    // call before that.
    if (handler == null) {
      handler = new com.google.android.gms.internal.measurement.q1_2(Looper.getMainLooper());
    }
  }
}
