/*
 * Map for the analytics node placed under _experience in click events.
 */
package app.analytics.edge

internal class AnalyticsMap : HashMap<String?, Any?>()
