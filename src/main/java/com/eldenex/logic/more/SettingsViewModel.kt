package com.eldenex.logic.more

import app.account2.AccountManager
import auth.session.SessionStore
import auth.session.AuthService
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.Session
import com.eldenex.logic.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ajo.interactor.UpdateProfileStitching
import app.ajo.interactor.GetECIDStatus
import app.ajo.interactor.ProfileStitching
import app.ajo.interactor.ProfileUnStitching
import pharmacy.rx.PharmacyFlows
import toolbar.MessageStore
import app.preferences.PreferenceManager
import featureflag.FeatureFlagSource
import app.settings.coroutines.stitchProfile
import usecase.invokeWithInput

class SettingsViewModel(
    val accountManager: AccountManager,
    val toolbarStatusStream: MessageStore,
    val analyticsContext: PreferenceManager,
    val linkRepository: GetECIDStatus,
    val ajoManager: SessionStore,
    val ajoRepository: AuthService,
    val featureFlags: FeatureFlagSource,
    val ajoStatus: ProfileStitching,
    val syncManager: ProfileUnStitching,
    val ajoLinker: UpdateProfileStitching,
    val globalEvents: PharmacyFlows,
    val analytics: AepEventForwarder
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()

    val loadingState: LiveData<Boolean> = loading

    val sessionLiveData = MutableLiveData<Session>()

    /**
     * Event live data to report on issues associated with accessing the digital account data.
     */
    val sessionError = MutableLiveData<Throwable>()

    val ajoLinkedState = MutableLiveData<Boolean>()
    val linkInProgress = MutableLiveData<Boolean>()
    val unlinkInProgress = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()
    val ajoAvailable: Boolean

    /**
     * ajoAvailable is fixed at construction. The flag lookup in the coroutine keeps no result.
     */
    init {
        viewModelScope.launch {
            featureFlags(FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS).first() == true
        }

        ajoAvailable = ajoRepository.isEnabled()
    }

    /**
     * loading is set true here and is never reset by this method, whichever way the subscription
     * ends.
     */
    fun syncSession() {
        loading.postValue(true)

        // Results are assigned with value rather than postValue, so they must be delivered on the
        // main thread; observeOn provides that. A null session source leaves loading true with
        // nothing posted.
        accountManager.getStandardSession()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ session ->
                sessionLiveData.value = session
            }, { ex ->
                sessionError.value = ex
            })
    }

    /** Links the signed-in user's profile to this device's AJO identity (opting in to communications). */
    fun linkToAjo() {
        viewModelScope.launch { stitchProfile() }
    }

    /**
     * Whether the user's push opt-in consent is known without asking the server; nothing records
     * it, so each opening of the push settings reads it from the server (as they may change it).
     */
    var hasOptInConsent: Boolean = false
        private set

    /**
     * Renews a signed-in user's standard session when it is due, so the screen works with current tokens, and keeps
     * its id in [messageLiveData] (as the first commit's SettingsSessionConsumer posts it): the token that the push
     * row's pharmacy connect (SettingsSaveAction) starts from, as the pharmacy tab's connect does.
     */
    fun refreshSession() {
        if (!accountManager.isLoggedIn()) return
        accountManager.getStandardSession()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ messageLiveData.value = it.sessionId }, { ex -> sessionError.value = ex })
    }

    /**
     * Reads the user's push opt-in from the server; the push settings screen then opens with it
     * (through unlinkInProgress).
     */
    fun fetchOptInConsent() {
        viewModelScope.launch {
            loading.value = true
            ajoRepository.fetchProfile(analyticsContext.tProfile.userID ?: "").fold({ details ->
                loading.value = false
                unlinkInProgress.value = details.channelDetail?.pushOptInIndicator == true
            }, {
                loading.value = false
                sessionError.value = it
            })
        }
    }

    /** Stores whether the user allows push notifications in the account's settings (USER_SETTINGS). */
    fun changeOptInStatus(optIn: Boolean) {
        accountManager.syncPushNotification(optIn, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { ex -> sessionError.value = ex })
    }

    /** Opens the communication preferences of a pharmacy-signed-in user: loads the elevated session. */
    fun triggerOptInDeeplink() {
        loading.value = true
        accountManager.getElevatedSession()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ session ->
                loading.value = false
                sessionLiveData.value = session
            }, { ex ->
                loading.value = false
                sessionError.value = ex
            })
    }

    /** Unlinks the user's profile from this device's AJO identity (opting out of push messages). */
    fun unLinkFromAjo() {
        viewModelScope.launch {
            val uid = ajoManager.fetchToken() ?: return@launch
            loading.value = true
            val param = ProfileUnStitching.Param(uid, analyticsContext.fcmToken ?: "", analyticsContext.getUser().userName, analyticsContext.tProfile.userID ?: "", false)
            syncManager.invokeWithInput(param).fold({
                loading.value = false
                ajoRepository.setEnabled(false)
                unlinkInProgress.value = false
            }, {
                loading.value = false
                sessionError.value = it
            })
        }
    }
}
