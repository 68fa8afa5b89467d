package app.account4

import com.eldenex.core.profile.LoyaltyDetail

/**
 * Event emitted when the user logs in successfully.
 */
data class OnLoginSuccess(
	val loyaltyDetail: LoyaltyDetail,
	val password: String
)
