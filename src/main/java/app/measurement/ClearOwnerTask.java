/*
 * Runnable that sets the given controller's pendingState to null on whichever thread runs it.
 */
package app.measurement;

public final class ClearOwnerTask implements Runnable {

  public final MeasurementController owner;

  public ClearOwnerTask(MeasurementController owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.pendingState = null;
  }
}
