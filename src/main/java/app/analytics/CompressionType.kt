/*
 * Names how an event body is compressed; its description goes out as the "co" query value.
 */
package app.analytics

internal enum class CompressionType(val description: String) {
    UNCOMPRESSED("uncompressed"),
    GZIP("gzip")
}
