package logging;

public abstract class Throwables {
  /**
   * Interface to abstract getting a string, for example via Throwable.printStackTrace().
   */
  public interface StringSupplier {
    String get();
  }

  /** ThrowableMessage wraps a {@link StringSupplier} to give a string for a Throwable. */
  public static final class ThrowableMessage {
    public final StringSupplier supplier;

    public ThrowableMessage(StringSupplier supplier) {
      this.supplier = supplier;
    }

    /**
     * Will use the provided StringSupplier.
     */
    @Override
    public final String toString() {
      // Each call asks the supplier again, so formatting the message twice renders the stack trace
      // twice.
      return supplier.get();
    }
  }

  public static ThrowableMessage fromThrowable(Throwable throwable) {
    // A null throwable gives a null message rather than a wrapper that would fail later in get().
    return throwable == null ? null : new ThrowableMessage(new StackTraceSupplier(throwable));
  }
}
