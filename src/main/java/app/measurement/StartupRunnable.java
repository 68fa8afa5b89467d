/*
 * Runnable that calls onStartup on the host's service. The constructor's boolean argument is not
 * stored.
 */
package app.measurement;

public final class StartupRunnable implements Runnable {

  public final MeasurementHost host;

  public StartupRunnable(MeasurementHost measurementHost, boolean flag) {
    this.host = measurementHost;
  }

  @Override
  public final void run() {
    this.host.service.onStartup();
  }
}
