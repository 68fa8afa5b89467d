package app.loader;

/**
 * Stores a long per thread, starting at 0.
 */
public final class LongThreadLocal extends ThreadLocal<Long> {

  @Override
  public final Long initialValue() {
    return 0L;
  }
}
