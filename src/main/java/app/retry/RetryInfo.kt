/*
 * Immutable record of a retry count and an optional reason, which may be null.
 */
package app.retry

data class RetryInfo (
    val count: Int,
    val reason: String?,
)
