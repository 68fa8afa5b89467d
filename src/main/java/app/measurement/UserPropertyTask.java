/*
 * Runnable that captures an origin, property name, value and timestamp. When run, it passes all
 * four unchanged to the owner's setUserProperty, so the call happens on whichever thread runs the
 * task.
 */
package app.measurement;

public final class UserPropertyTask implements Runnable {

  public final String origin;
  public final String name;
  public final Object value;
  public final long timestamp;
  public final ExecutorProvider owner;

  public UserPropertyTask(ExecutorProvider owner, String origin, String name, Object value,
                   long timestamp) {
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.setUserProperty(origin, name, value, timestamp);
  }
}
