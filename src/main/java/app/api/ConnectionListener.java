/*
 * Single-method callback for being told that a connection is up.
 */
package app.api;

public interface ConnectionListener {
    void onConnected();
}
