/*
 * Collects prop entries copied from the event for customDimensions.
 */
package app.analytics.edge

internal class PropsMap : HashMap<String?, Any?>()
