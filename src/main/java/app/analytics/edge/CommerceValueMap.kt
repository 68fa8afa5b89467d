/*
 * Wraps a single commerce extra as a map with one value entry.
 */
package app.analytics.edge

internal class CommerceValueMap : HashMap<String, Any?>()
