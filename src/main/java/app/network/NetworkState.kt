/*
 * Holds the latest availability, capabilities and link properties written by NetworkStateCallback.
 */
package app.network

import android.net.LinkProperties
import android.net.NetworkCapabilities

class NetworkState {
    internal var available: Boolean = false
    internal var capabilities: NetworkCapabilities? = null
    internal var linkProperties: LinkProperties? = null
}
