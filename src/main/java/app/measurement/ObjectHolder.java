package app.measurement;

/**
 * Generic holder for a value.
 */
public final class ObjectHolder {

  public final Object value;

  public ObjectHolder(Object value) {
    this.value = value;
  }
}
