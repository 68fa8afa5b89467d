package app.account2

import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.core.profile.Settings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ApplySettingsMapper(private val accountManager: AccountManager) : Function<Settings, Observable<LoyaltyDetail>> {
    /**
     * Delegates to loadLoyaltyDetail with the received settings.
     */
    override fun apply(settings: Settings): Observable<LoyaltyDetail> {
        return accountManager.loadLoyaltyDetail(settings)
    }
}
