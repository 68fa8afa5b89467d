/*
 * Wraps a log backend and fixes the level per method: debug, info, warn and error calls forward to
 * the matching backend overload.
 */
package logging;

import java.io.Serializable;

public final class Log2 {
  public final Logger.LogBackend backend;

  public Log2(Logger.LogBackend backend) {
    this.backend = backend;
  }

  /**
   * Log an object with debug-level output.
   */
  public final void debug(Object message) {
    backend.logMessage(LogLevel.DEBUG, message);
  }

  /**
   * Log an object with an associated tag with debug-level output.
   */
  public final void debugWithTag(Object message, String tag) {
    // The tag goes in the backend's format slot and the message as its single argument; error
    // below does the same with the exception.
    backend.logWithArg(LogLevel.DEBUG, tag, message);
  }

  public final void debugWithArgs(String format, Object arg1, Object arg2) {
    backend.logWithTwoArgs(LogLevel.DEBUG, format, arg1, arg2);
  }

  public final void error(Serializable exception, String tag) {
    backend.logWithArg(LogLevel.ERROR, tag, exception);
  }

  public final void info(String message) {
    backend.logMessage(LogLevel.INFO, message);
  }

  public final void warn(String message) {
    backend.logMessage(LogLevel.WARN, message);
  }
}
