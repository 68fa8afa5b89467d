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
import app.auth.session.AuthState
import app.auth.session.AuthenticateUserOnSessionUpdate
import app.auth.session.ErrorEventConsumer
import app.auth.session.PrescriptionCountsMapper
import app.auth.session.RefillPickupCountConsumer
import app.auth.session.authenticateUser
import app.auth.session.checkAppUpdate
import app.auth.session.connectPharmacy
import app.signup.SignupAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import account.auth.AuthIntent
import app.analytics.bridge.invokeWithUnit
import app.auth.interactor.GetAuthSession
import app.authentication.getNow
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
    val prefs: AddressProvider = prefsSource

    private var firstLoad: Boolean = true
    var active: Boolean = true

    internal val logger: DebugLog = DebugLog()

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
        ).shareIn(
            viewModelScope,
            SharingStarted.Lazily,
            1
        )
    }

    // Screen events MainFragment reacts to.
    // The account manager reports an expired elevated (pharmacy) token, which asks for the
    // password again, and an expired standard token, which asks to sign in again.
    val sessionExpiredEvent get() = accountManager.elevatedSessionEvent
    val reAuthenticateEvent get() = accountManager.standardSessionEvent
    val signInRequiredEvent = MutableLiveData<Unit>()
    val rewardsNavigationEvent = MutableLiveData<Unit>()
    val passwordDialogEvent = MutableLiveData<Unit>()
    val errorDialogEvent = MutableLiveData<Unit>()
    val pendingActionEvent = MutableLiveData<Unit>()
    val requestCodeEvent = MutableLiveData<Int>()

    private val disposables = CompositeDisposable()
    private var authentication: kotlinx.coroutines.Job? = null
    val isAuthenticating get() = authentication?.isActive == true

    /**
     * The sign-in requests raised through the session (AuthEventHandler -> AuthEventInteractor ->
     * AppSessionManager.setCartState), handed one by one to MainFragment's AuthEventObserver.
     */
    val authenticateEvents = Channel<AuthIntent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch { orders.invokeWithUnit().collect { authenticateEvents.send(it) } }
    }

    /**
     * Signs the user in (or up) with the session token the app receives next; the request code
     * is handed back through requestCodeEvent once that succeeds. A later request takes the place of
     * one still waiting, so one sign-in is handed over once.
     */
    fun startAuthentication(action: SignupAction, handleCollisions: Boolean, requestCode: Int) {
        authentication?.cancel()
        // A session past its expiry (whose prompt opened the sheet) is not handed over again: it ends, and the session
        // she signs in with in the sheet is the one handed over.
        accountManager.authenticationRepository.run { getCurrentUser()?.takeIf { getNow() > it.expiration.standard }?.let { setCurrentUser(null) } }
        authentication = viewModelScope.launch {
            featureFlags.authenticateUser(action).collect { state ->
                when (state) {
                    AuthState.Loading -> busy.value = true
                    AuthState.Success -> {
                        busy.value = false
                        requestCodeEvent.value = requestCode
                    }
                    is AuthState.AuthFailed -> {
                        busy.value = false
                        errors.value = state.throwable
                    }
                }
            }
        }
    }

    fun connectPharmacyAccount(sessionId: String) {
        viewModelScope.launch { connectPharmacy(this@MainFragmentViewModel, sessionId) }
    }

    fun app_version_checkUpdate() {
        viewModelScope.launch { checkAppUpdate(this@MainFragmentViewModel) }
    }

    /**
     * Asks for the refill and pickup counts of the signed-in user; without a standard session
     * nothing is asked.
     */
    fun fetchPrescriptionCounts() {
        val session = accountManager.getStandardSession() ?: return
        disposables.add(
            session.firstOrError()
                .flatMap(PrescriptionCountsMapper<com.eldenex.core.signup.Session, io.reactivex.rxjava3.core.Single<com.eldenex.entity.response.RAResponseWrapper<RefillPickupData>>>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefillPickupCountConsumer<com.eldenex.entity.response.RAResponseWrapper<RefillPickupData>>(this), ErrorEventConsumer<Throwable>(this))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
