/*
 * Link-tracking event that exposes a fixed "linktracking" type and its data map.
 */
package analytics2

import sb.BaseEvent

open class LinkTrackingEvent(data: Map<String, Any?>) : BaseEvent("linktracking", data) {
    val type = "linktracking"
    val data: Map<String, Any?> = data
}
