/*
 * Builds an attribute list describing the current network connection. It casts the provider's
 * target to an EdgeAgent, reads the network type from the agent's preferences and maps it to a
 * short label. The label is stored under the key network.connection.type.
 */
package app.metrics

import app.bridge.ForwardingHandler
import com.google.android.gms.internal.measurement.n8_2
import edge.runtime.EdgeAgent
import net.ixrino.NetworkType

class RxSummaryBinding(
    val networkMetricsProvider: ForwardingHandler
) : BonusCashFragment {
    override fun getAttributes(): List<Attribute> {
        return buildList<Attribute> {
            // The cast throws if the target is not an EdgeAgent.
            val agent = networkMetricsProvider.target as EdgeAgent
            val connection = when (agent.preferences.currentNetworkType()) {
                NetworkType.ETHERNET -> "wired"
                NetworkType.OTHER -> "unknown"
                NetworkType.WIFI -> "wifi"
                NetworkType.CELLULAR -> "cell"
                NetworkType.NONE -> "unavailable"
            }
            // Adds the connection type as a key/value attribute
            n8_2.u(this, "network.connection.type", connection)
        }
    }
}
