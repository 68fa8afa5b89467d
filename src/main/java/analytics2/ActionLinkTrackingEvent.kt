/*
 * Builds a link-tracking event with action "linktracking", unless the given map replaces that key.
 */
package analytics2

open class ActionLinkTrackingEvent(map: Map<String, Any?>) : LinkTrackingEvent(
    mapOf("action" to "linktracking") + map,
)
