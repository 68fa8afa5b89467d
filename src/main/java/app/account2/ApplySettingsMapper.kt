package app.account2

import com.eldenex.core.profile.Settings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ApplySettingsMapper(private val accountManager: AccountManager) : Function<Settings, Observable<*>> {
    /**
     * Delegates to loadLoyaltyDetail with the received settings.
     */
    override fun apply(settings: Settings): Observable<*> {
        return loadLoyaltyDetail(accountManager, settings)
    }
}
