/*
 * Callback with a single no-argument method that returns nothing, so it runs only for its side
 * effects.
 */
package app.di;

public interface ComponentCallback {
    void invoke();
}
