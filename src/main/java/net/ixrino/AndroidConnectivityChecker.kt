/*
 * Reports the active network's transport type through the system ConnectivityManager and treats
 * any type but NONE as connected.
 */
package net.ixrino

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class AndroidConnectivityChecker(context: Context) : ConnectivityChecker{

    /**
     * Null when the service is missing or is not a ConnectivityManager, in which case every check
     * reports NONE.
     */
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun isConnected(): Boolean = getNetworkType() != NetworkType.NONE

    fun getNetworkType(): NetworkType{
        val cm = connectivityManager ?: return NetworkType.NONE
        val network = cm.activeNetwork ?: return NetworkType.NONE
        val capabilities = cm.getNetworkCapabilities(network) ?: return NetworkType.NONE
        // Checked in this order, so a network with both Wi-Fi and cellular transports reports
        // WIFI. Any other transport gives OTHER, which still counts as connected.
        return when{
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

}
