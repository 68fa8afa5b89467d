package app.graphics;

/**
 * Static utility with no state.
 */
public final class NoOpHelper {

    /**
     * A helper method which does nothing.
     */
    public static void doNothing() {
    }
}
