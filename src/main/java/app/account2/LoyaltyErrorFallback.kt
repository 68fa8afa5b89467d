package app.account2

import com.eldenex.core.profile.LoyaltyDetail
import app.core.DebugLog
import io.reactivex.rxjava3.functions.Function

class LoyaltyErrorFallback(private val accountManager: AccountManager) : Function<Throwable, LoyaltyDetail> {
    /**
     * Swallows any loyalty error and returns an empty LoyaltyDetail, so the stream continues.
     */
    override fun apply(fallback: Throwable): LoyaltyDetail {
        DebugLog.logFormatted("Error ", "Loyalty")
        return LoyaltyDetail()
    }
}
