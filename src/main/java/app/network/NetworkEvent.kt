package app.network

import android.net.LinkProperties
import android.net.NetworkCapabilities

/**
 * A [NetworkEvent] is used in the [NetworkEvents] to provide a clean set of possible events.
 */
sealed class NetworkEvent {
    /** Network has become available **/
    object Available : NetworkEvent()
    /** Network has been lost **/
    object Lost : NetworkEvent()
    /** One of the [NetworkCapabilities] has changed. [Old capabilities][networkCapabilities] will be provided **/
    class NetworkCapabilitiesChanged(val networkCapabilities: NetworkCapabilities?) :
        NetworkEvent() {
        /**
         * Equality and hash depend only on the carried old value, so two events with equal old
         * capabilities compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkCapabilitiesChanged) return false
            if (networkCapabilities != other.networkCapabilities) return false
            return true
        }

        override fun hashCode(): Int {
            return networkCapabilities?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NetworkCapabilityChanges(old=$networkCapabilities)"
        }
    }
    /** Some of the [LinkProperties] have changed. [Old link properties][linkProperties] will be provided **/
    class LinkPropertiesChanged(val linkProperties: LinkProperties?) : NetworkEvent() {
        /**
         * Like the capabilities event, equality covers only the old link properties; null equals
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkPropertiesChanged) return false
            if (linkProperties != other.linkProperties) return false
            return true
        }

        override fun hashCode(): Int {
            return linkProperties?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LinkPropertyChanged(old=$linkProperties)"
        }
    }
}
