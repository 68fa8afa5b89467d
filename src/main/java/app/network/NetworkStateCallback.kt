/*
 * Keeps the shared NetworkState in step with connectivity callbacks and posts a matching
 * NetworkEvent for each one. State fields are updated before the event is posted. postValue hands
 * the value to the main thread, so rapid callbacks may coalesce into the last posted event.
 */
package app.network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(private val state: NetworkState) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        state.available = true
        NetworkEvents.postValue(NetworkEvent.Available)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // The event carries the previous capabilities, captured before they are overwritten, so
        // the first change reports null.
        val event = NetworkEvent.NetworkCapabilitiesChanged(state.capabilities)
        state.capabilities = networkCapabilities
        NetworkEvents.postValue(event)
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        val event = NetworkEvent.LinkPropertiesChanged(state.linkProperties)
        state.linkProperties = linkProperties
        NetworkEvents.postValue(event)
    }

    override fun onLost(network: Network) {
        state.available = false
        NetworkEvents.postValue(NetworkEvent.Lost)
    }
}
