package logging;

/**
 * Interface for logging.
 */
public interface Logger {

  /** Interface for logging backends. */
  interface LogBackend {
    void logMessage(LogLevel logLevel, Object message);

    void logWithArg(LogLevel logLevel, String format, Object arg);

    /**
     * The first argument goes into the format and the second is the argument; Log2.debugWithArgs
     * passes them in that order.
     */
    void logWithTwoArgs(LogLevel logLevel, String format, Object message, Object arg);

    void logVarargs(LogLevel logLevel, String format, Object... args);

    boolean isEnabled(LogLevel logLevel);
  }

  /** Get a configured LogBackend for a tag. */
  LogBackend forTag(String threadPrefix);
}
