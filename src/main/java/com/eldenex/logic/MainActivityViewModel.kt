package com.eldenex.logic

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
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
    private val context: Context,
    appInfo: AppInfo,
    val accountManager: AccountManager,
    syncManager: LocalDataCache,
    private val preferences: AddressProvider,
    val sessionManager: PreferenceManager,
    private val analyticsManager: EventSink,
    private val mobileServices: RAMobileServices,
    private val connectivity: RefreshStartUpDetails,
    globalEvents: EventRelay<NavigationTarget>,
    private val configRepository: AepEventForwarder,
) :
    BaseViewModel() {

    /**
     * Holds a Bundle until an observer takes it. The constructor dependencies are not used in this
     * class.
     */
    val pendingBundle = MutableLiveData<Bundle>()
}
