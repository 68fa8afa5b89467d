package app.search;

/**
 * Unchecked exception for search failures, carrying only a message.
 */
public final class SearchException extends RuntimeException {

  /**
   * Creates a new instance.
   */
  public SearchException(final String message) {
    super(message);
  }
}
