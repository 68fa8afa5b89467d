/*
 * Backend that discards every message; the shared stateless INSTANCE can stand in wherever logging
 * is switched off.
 */
package logging;

public final class NoOpLogBackend implements Logger.LogBackend {
  public static final NoOpLogBackend INSTANCE = new NoOpLogBackend();

  @Override
  public final void logMessage(LogLevel logLevel, Object message) {
    // No-op
  }

  @Override
  public final void logWithArg(LogLevel logLevel, String format, Object arg) {
    // No-op
  }

  @Override
  public final void logWithTwoArgs(LogLevel logLevel, String format, Object message, Object arg) {
    // No-op
  }

  @Override
  public final void logVarargs(LogLevel logLevel, String format, Object... args) {
    // No-op
  }

  @Override
  public final boolean isEnabled(LogLevel logLevel) {
    // Reporting every level as disabled lets callers that check first skip building messages.
    return false;
  }
}
