/*
 * Holds an operating system's name and version; either may be null.
 */
package app.metrics

public data class OperatingSystemMetrics(
    val name: String?,
    val version: String?
)
