/*
 * Runnable that passes its stored timestamp to the tracker's recordExposure when run. The
 * constructor argument named timeout is what gets stored as that timestamp.
 */
package app.measurement;

public final class TimedRunnable implements Runnable {

  public final long timestamp;
  public final AdTracker owner;

  public TimedRunnable(AdTracker owner, long timeout) {
    this.timestamp = timeout;
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.recordExposure(timestamp);
  }
}
