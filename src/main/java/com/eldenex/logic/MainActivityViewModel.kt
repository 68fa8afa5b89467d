package com.eldenex.logic

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.preferences.FlyerZipCodeSaver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.core.AppInfo
import app.core.EventRelay
import app.location.AddressProvider
import app.logging.EventSink
import app.preferences.PreferenceManager
import app.startup.RefreshStartUpDetails
import com.eldenex.logic.rest.service.RAMobileServices
import onboarding.LocalDataCache

class MainActivityViewModel(
    val context: Context,
    appInfo: AppInfo,
    val accountManager: AccountManager,
    syncManager: LocalDataCache,
    private val preferences: AddressProvider,
    val sessionManager: PreferenceManager,
    val analytics: EventSink,
    private val mobileServices: RAMobileServices,
    val connectivity: RefreshStartUpDetails,
    globalEvents: EventRelay<NavigationTarget>,
    val configRepository: AepEventForwarder,
) :
    BaseViewModel() {

    /**
     * Holds a Bundle until an observer takes it.
     */
    val pendingBundle = MutableLiveData<Bundle>()

    private val disposables = CompositeDisposable()

    /**
     * Started once by the activity: refreshes the start-up details and keeps the weekly flyer's
     * ZIP code in step with the current address.
     */
    fun collectFromEvents() {
        viewModelScope.launch { app.preferences.RefreshStartUpDetails(this@MainActivityViewModel).refresh() }
        // An address failure only ends the updates; the stored ZIP code stays.
        disposables.add(preferences.address.subscribe(FlyerZipCodeSaver<String>(this)) { })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
