package app.network

import androidx.lifecycle.MutableLiveData

/**
 * An observable to be used to observe internet connectivity of the device.
 * It will post 4 types of [NetworkEvent]:
 * - [Available][NetworkEvent.Available] -> When the internet is available.
 * - [Lost][NetworkEvent.Lost] -> When the internet is lost.
 * - [NetworkCapabilitiesChanged][NetworkEvent.NetworkCapabilitiesChanged] -> When any of [NetworkCapabilities] change.
 * - [LinkPropertiesChanged][NetworkEvent.LinkPropertiesChanged] -> When any of [LinkProperties] change.
 */
object NetworkEvents : MutableLiveData<NetworkEvent>()
