package com.eldenex.android.onboarding.splash

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eldenex.logic.BaseViewModel
import app.splash.GuestSessionRefresh
import app.splash.SplashSubscribeAction
import app.splash.checkOnBoarding
import onboarding.LocalDataCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account2.AccountManager
import app.account2.FetchPharmacyPersonalInfo
import app.account2.SavePharmacyInfoResult
import app.preferences.PreferenceManager

class SplashViewModel(
    val syncManager: LocalDataCache,
    val accountManager: AccountManager,
    mPreferenceManager: PreferenceManager,
    internal val dataStore: DataStore<Preferences>
) : BaseViewModel() {

    /**
     * Null means undecided; true goes home, false goes to onboarding.
     */
    internal val stateFlow = MutableStateFlow<Boolean?>(null)
    val uiState = stateFlow.asStateFlow()

    private val _error = MutableLiveData<Throwable>()
    val error = _error

    init {
        /** Set guest session refresh when splash invoked**/
        if (accountManager.isLoggedIn()) {
            // A logged-in user whose session is no longer valid goes through SplashSubscribeAction
            // instead of straight to home.
            if (accountManager.authenticationRepository.isSessionValid()) {
                //check and call pharmacy personal info for user if phone number is empty
                if (accountManager.isLoyaltyEnrolled()) {
                    val phone = mPreferenceManager.getPharmacyPersonalInfo()?.primaryPhoneNumber
                    // Pharmacy info is fetched only when the stored primary phone number is null
                    // or empty, and only if an elevated session exists.
                    if (phone.isNullOrEmpty()) {
                        accountManager.getElevatedSession()?.flatMap(FetchPharmacyPersonalInfo(accountManager))
                            ?.flatMap(SavePharmacyInfoResult(accountManager))
                    }
                }
                // Home is signalled without waiting for the pharmacy info chain above.
                stateFlow.update {
                    true
                }
            } else
                checkOnBoarding(SplashSubscribeAction(this))
        } else
            checkOnBoarding(GuestSessionRefresh(this))

    }

    /**
     * Follows the onboarding-seen flag inside viewModelScope, so it is cancelled when the view
     * model is cleared: uiState takes each value (false sends the splash to onboarding) and the
     * given action runs once onboarding has been seen.
     */
    private fun checkOnBoarding(onCompleted: () -> Unit) {
        viewModelScope.launch {
            // Named by its own parameter, the call reaches app.splash's suspending extension, not this member.
            checkOnBoarding(onSeen = onCompleted)
        }
    }
}
