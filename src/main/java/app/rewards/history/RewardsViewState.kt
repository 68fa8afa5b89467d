/*
 * Holds one immutable snapshot of values for the rewards view. Amounts such as myPoints and
 * bonusCash are held as strings rather than numbers, and coinsValue, pendingBonusCash and
 * barCodeValue are nullable so they can be absent.
 */
package app.rewards.history

data class RewardsViewState(
    val myPoints: String,
    val bonusCash: String,
    val progressValue: Float,
    val numberOfToken: Int,
    val coinsValue: String?,
    val pendingBonusCash: String?,
    val isTokenActive: Boolean,
    val autoConversionToggleEnabled: Boolean,
    val isPointsConversionEnabled: Boolean,
    val totalWellnessPoints: Int,
    val pointsToConvert: Int,
    val isLoggedIn: Boolean,
    val barCodeValue: String?,
    val isPharmacyOnlyUser: Boolean,
    val minThresholdPoints: Int,
    val endDateOfAutoConversion: String,
    val showPointsConversionExpiryDate: Boolean
)
