/*
 * Holds one event number range, mapping each event key to its value wrapper.
 */
package app.analytics.edge

internal class EventGroupMap : HashMap<String, Any?>()
