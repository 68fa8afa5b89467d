/*
 * Runnable that stores a session timeout in the owner's configuration and logs the new value at
 * verbose level.
 */
package app.measurement;

import app.places.PlacesWrapper;

public final class SessionTimeoutTask implements Runnable {

  public final long timeoutMillis;
  public final ExecutorProvider owner;

  public SessionTimeoutTask(ExecutorProvider owner, long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
    this.owner = owner;
  }

  @Override
  public final void run() {
    PlacesWrapper ownerInstance = this.owner;
    Configuration config = ownerInstance.getConfig();
    long timeoutMillis = this.timeoutMillis;
    config.sessionTimeout.set(timeoutMillis);
    Logger logger = ownerInstance.getLogger();
    // Boxed to a Long so that the logger receives the duration as an object argument.
    Long val = timeoutMillis;
    logger.verbose.log((Object) val, "Session timeout duration set");
  }
}
