/*
 * Backs the privacy screen. deleteAccount fetches the standard session and hands it, with this
 * view model, to DeleteAccountRequest. That request reads the repository, managers and analytics
 * here and writes back to loading, isLoading and errorEvent. checkSession fetches the elevated
 * session before profile unstitching. The init block reads the push feature flag once and the
 * enabled state of ajoRepository.
 */
package com.eldenex.logic.more

import app.account2.AccountManager
import auth.session.SessionStore
import auth.session.AuthService
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.BaseViewModel
import app.core.EventRelay
import core.Logger
import app.auth2.FingerprintCredentialStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileUnStitching
import toolbar.MessageStore
import app.preferences.PreferenceManager
import app.repository.MoreRepository
import onboarding.LocalDataCache
import analytics2.AnalyticsEvent
import featureflag.FeatureFlagSource
import util.eventsOf
import app.analytics.bridge.invokeWith

/**
 * DeleteAccountRequest reaches accountRepository, accountManager, syncManager, fingerprintManager
 * and analytics through these public properties.
 */
class PrivacyViewModel(
        val accountManager: AccountManager,
        val syncManager: LocalDataCache,
        val fingerprintManager: FingerprintCredentialStore,
        val accountRepository: MoreRepository,
        val toolbarStatusStream: MessageStore,
        globalEvents: EventRelay<NavigationTarget>,
        val analytics: AepEventForwarder,
        val analyticsContext: FeatureFlagSource,
        val ajoManager: SessionStore,
        val ajoRepository: AuthService,
        val linkRepository: PreferenceManager,
        val ajoMemberStatus: ProfileUnStitching,
        val ajoLinkedState: GetECIDStatus
) : BaseViewModel() {
    /**
     * Posted true by DeleteAccountRequest only after a successful deletion and its cleanup.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * True once a session is obtained for deletion; DeleteAccountRequest resets it to false on
     * every outcome.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Receives session-fetch failures from deleteAccount and every failed delete response.
     */
    val errorEvent = MutableLiveData<Throwable>()

    val events = Logger()

    val settingValue = MutableLiveData<String>()
    /**
     * Stays false until the init coroutine gets the flag's first value. Only a value of exactly
     * true sets it true.
     */
    var pushEnabled: Boolean = false
    val ajoEnabled: Boolean

    init {
        viewModelScope.launch {
            // first() suspends until the flag source emits, so reads made before then see false.
            pushEnabled = analyticsContext(FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS).first() == true
        }

        // Read once at construction and never refreshed in this class.
        ajoEnabled = ajoRepository.isEnabled()
    }

    /**
     * Initiate to the delete account request.
     */
    fun deleteAccount() {
        // A null session source means no subscription, no loading state and no error.
        accountManager.getStandardSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ session ->
                    loading.postValue(true)

                    // The request runs in viewModelScope, so it is cancelled if the view model is
                    // cleared mid-request.
                    viewModelScope.launch { DeleteAccountRequest(this@PrivacyViewModel, session).run() }

                }, { ex -> errorEvent.postValue(ex) })
    }

    /**
     * Check the current session.
     */
    fun checkSession() {
        // The emitted session value is ignored; success only starts the unstitching coroutine.
        accountManager.getElevatedSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    viewModelScope.launch {
                        profileUnstitchingCoroutine()
                    }
                }, { ex ->
                    ex?.also {
                        // Failure is only logged under "Session"; no LiveData is posted, so the
                        // screen is not told.
                        events.log("Session", "Session Expired ${it.message}")
                    }
                })
    }

    fun trackSettingsTap(setting: String) {
        // For example, setting "privacy" gives the name "app:settings:privacy".
        val clickedItem = "app:settings:${setting}"

        val pageMods = eventsOf("event126")
        // The raw setting is sent again as the eVar85 value alongside event126.
        val userMods = hashMapOf("eVar85" to setting)

        val event = AnalyticsEvent(clickedItem, userMods, eventsMap = pageMods)

        analytics.invokeWith(event)
    }

    /**
     * Tracks a tap on one of the privacy screen's links under the given page name, for example
     * "info:privacy policy".
     */
    fun trackEvent(pageName: String) {
        // Only the page name is sent, with no extra variables or event map.
        analytics.invokeWith(AnalyticsEvent(pageName))
    }
}
