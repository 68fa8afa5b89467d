package logging;

/** Supported log levels. */
public enum LogLevel {
  /** Debug level - verbose. */
  DEBUG,
  /** Info level. */
  INFO,
  /** Warning level. */
  WARN,
  /** Error level. */
  ERROR,
  /** No level. */
  NONE;
}
