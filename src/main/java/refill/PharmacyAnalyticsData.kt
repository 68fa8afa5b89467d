/*
 * Refill submission counts plus store and form; primary and dependent counts default to zero.
 */
package refill

data class PharmacyAnalyticsData(
    val successfulRefillSubmitted: Int,
    val totalRefillsSubmitted: Int,
    val storeNumber: String,
    val primaryRefills: Int = 0,
    val dependentRefills: Int = 0,
    val formName :String
)
