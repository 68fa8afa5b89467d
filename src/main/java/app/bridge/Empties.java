/*
 * Holds a static method that does nothing and returns immediately.
 */
package app.bridge;

public final class Empties {
    public static void noop() {}
}
