/*
 * Runnable that records a session on its controller, with the flag false, at a fixed timestamp. It
 * then clears the previous-session field and queues a connection task of kind 2 on the
 * controller's connection manager.
 */
package app.measurement;

public final class ResetTask implements Runnable {

  public final SessionRecord session;
  public final long timestamp;
  public final MeasurementController owner;

  public ResetTask(MeasurementController owner, SessionRecord session, long timestamp) {
    this.owner = owner;
    this.session = session;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    SessionRecord session = this.session;
    long timestamp = this.timestamp;

    MeasurementController controller = owner;
    controller.recordSession(session, false, timestamp);

    // Cleared only after recordSession has run, so that call still sees the old value.
    controller.previousSession = null;
    ConnectionManager tasks = controller.getConnectionManager();
    tasks.checkState();
    // The manager is checked and initialized before anything is queued on it.
    tasks.ensureInitialized();
    tasks.enqueue(new ConnectionTask(2, tasks, null));
  }
}
