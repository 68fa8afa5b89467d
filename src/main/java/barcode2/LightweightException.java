/*
 * Abstract checked-exception base that skips stack capture. It also exposes a flag for test runs
 * and a shared empty stack array.
 */
package barcode2;

public abstract class LightweightException extends Exception {
    public static final boolean IN_TEST = (System.getProperty("surefire.test.class.path") != null);
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    // Stack traces are never captured.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
