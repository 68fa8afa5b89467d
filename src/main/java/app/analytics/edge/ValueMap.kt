/*
 * Wraps one event counter under a single "value" key for XDM.
 */
package app.analytics.edge

internal class ValueMap : HashMap<String, Any?>()
