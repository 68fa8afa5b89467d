package app.remote

import account.auth.RewardsAccountDetails

interface OptInRemoteSource {
    /**
     * Adds a rewards account for the phone number, with or without the SMS opt-in.
     */
    suspend fun addRewardsAccount(phoneNumber: String, optIn: Boolean): Result<RewardsAccountDetails>
}
