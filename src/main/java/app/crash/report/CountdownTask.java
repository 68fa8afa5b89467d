/*
 * Timer tick that decrements a count and reports it to the controller, signalling expiry once the
 * count is already zero.
 */
package app.crash.report;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
  public final ReportController owner;

  public final boolean repeating;
  public int remaining;

  public CountdownTask(ReportController newOwner, int initialRemaining, boolean newRepeating) {
    this.owner = newOwner;
    this.repeating = newRepeating;
    remaining = initialRemaining;
  }
  @Override
  public void run() {
    if (remaining > 0) {
      remaining--;
      // Non-repeating tasks decrement without reporting the new count.
      if (!repeating){
        return;
      }
    } else {
      owner.onCountdownExpired();
    }
    owner.updateRemaining(remaining);
  }
}
