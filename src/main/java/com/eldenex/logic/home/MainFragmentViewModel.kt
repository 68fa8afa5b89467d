package com.eldenex.logic.home

import app.account2.AccountManager
import app.location.AddressProvider
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.entity.refillPickupCount.RefillPickupData
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.rest.service.RAMobileServices
import app.core.AppInfo
import app.core.DebugLog
import app.core.EventRelay
import app.featureflag.FeatureFlagRepository
import app.auth.session.AuthenticateUserOnSessionUpdate
import app.auth.interactor.GetAuthSession
import location.AddressRepository
import pharmacy.rx.PharmacyFlows
import app.preferences.PreferenceManager
import app.startup.CheckUpdate
import onboarding.LocalDataCache
import toolbar.MessageStore
import toolbar.TitleFactory
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class MainFragmentViewModel(
    val services: RAMobileServices,
    appInfo: AppInfo,
    val accountManager: AccountManager,
    val repository: CheckUpdate,
    featureFlagRepository: FeatureFlagRepository,
    val toolbarStatusStream: MessageStore,
    globalEvents: EventRelay<NavigationTarget>,
    prefsSource: AddressRepository,
    val storage: PreferenceManager,
    val syncManager: LocalDataCache,
    val orders: GetAuthSession,
    val featureFlags: AuthenticateUserOnSessionUpdate,
    val rewards: PharmacyFlows,
    val settings: AepEventForwarder
) : BaseViewModel() {

    /**
     * The address repository is narrowed to the AddressProvider type.
     */
    private val prefs: AddressProvider = prefsSource

    private var firstLoad: Boolean = true
    var active: Boolean = true

    private val logger: DebugLog = DebugLog()

    val refillPickup = MutableLiveData<RefillPickupData>()

    init {
        // Created but never stored
        MutableLiveData<Any?>()
    }

    val isLoading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    val visibilityState = MutableLiveData<Boolean>()
    /**
     * visibility, badgeCountView, busyView, dismissedView and errorsView are aliases of their
     * mutable fields, not separate streams.
     */
    val visibility = visibilityState

    //streams
    val toolbarStream: Observable<TitleFactory> = toolbarStatusStream.stream()
    /**
     * hide() exposes the relay subject as a plain stream, so consumers cannot push events into it.
     */
    val globalEventStream: Observable<NavigationTarget> = globalEvents.subject.hide()

    val badgeCount = MutableLiveData<Int>()
    val badgeCountView = badgeCount

    /**
     * busy starts as false, unlike the other states, which start with no value.
     */
    val busy = MutableLiveData(false)
    val busyView = busy

    val dismissed = MutableLiveData<Boolean>()
    val dismissedView = dismissed

    val errors = MutableLiveData<Throwable>()
    val errorsView = errors

    init {
        // Feature flag observation for five features is bound to viewModelScope, so it is
        // cancelled when the view model is cleared.
        featureFlagRepository.observeFlags(
            *arrayOf(FeatureFlag.COUPONS, FeatureFlag.PHARMACY, FeatureFlag.SHOP, FeatureFlag.REWARD, FeatureFlag.MORE)
        ).shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

}
