/*
 * Immutable pair of screen height and width strings, compared by value.
 */
package app.analytics.edge

data class DeviceDetails(val screenHeight: String, val screenWidth: String)
