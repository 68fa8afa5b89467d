package app.remote

import account.auth.RewardsAccountDetails

interface OptInRemoteSource {
    /**
     * Both the token and the returned details are nullable, so a successful Result may carry null.
     */
    suspend fun setOptIn(token: String?, isOptIn: Boolean): Result<RewardsAccountDetails?>
}
