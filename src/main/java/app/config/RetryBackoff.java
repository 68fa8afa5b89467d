package app.config;

import java.util.concurrent.TimeUnit;

import com.google.firebase.installations.Utils;

/** A utility to determine when to retry fetching the config, depending on the status code. */
public final class RetryBackoff {

  public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public final Utils logger = Utils.getInstance();
  public long nextAttemptTime;
  public int failureCount;

  /**
   * A request is allowed after any success, or once the scheduled retry time has passed.
   */
  public final synchronized boolean isRequestAllowed() {
    return failureCount == 0 || System.currentTimeMillis() > nextAttemptTime;
  }

  public final void updateBackoff(int status) {
    synchronized (this) {
      // 2xx, 401 and 404 clear the failure count, so the next request is allowed at once.
      if ((status >= 200 && status < 300) || status == 401 || status == 404) {
        failureCount = 0;
        return;
      }
      failureCount++;
      // exponential backoff when throttled or on server errors,
      // otherwise wait 24 hours before the next retry
      long backoffDelay =
          status == 429 || (status >=500 && status < 600)
              ? getBackoffDelay()
              : ONE_DAY_MILLIS;

      nextAttemptTime = System.currentTimeMillis() + backoffDelay;
    }
  }

  /* Returns the next backoff delay in Milliseconds */
  private synchronized long getBackoffDelay() {
    // The delay is 2^failureCount ms plus 0 to 999 ms of jitter. Three failures give 8 to 1007 ms,
    // and from about 21 failures the delay stays at 30 minutes.
    return (long) Math.min(
        (Math.pow(2.0f, failureCount) + (long) (Math.random() * 1000.0f)),
         MAX_BACKOFF_MILLIS);
  }
}
