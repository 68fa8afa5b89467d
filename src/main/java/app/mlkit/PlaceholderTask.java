package app.mlkit;

import java.util.concurrent.Callable;

/**
 * Placeholder callable passed when the detector is loaded; it only returns null.
 */
public final class PlaceholderTask implements Callable {

  /**
   * Stateless, so a single shared instance is enough.
   */
  public static final PlaceholderTask INSTANCE = new PlaceholderTask();

  @Override
  public final Object call() {
    return null;
  }
}
