/*
 * Abstraction for asking whether a network connection is available, implemented by
 * AndroidConnectivityChecker.
 */
package net.ixrino

interface ConnectivityChecker {

    fun isConnected(): Boolean
}
