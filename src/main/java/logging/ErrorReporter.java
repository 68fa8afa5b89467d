package logging;

import crash.CrashLogger;

/**
 * Reports a failure that the caller only has as a message to the app's error log.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String message) {
        CrashLogger.logError(message, null);
    }
}
