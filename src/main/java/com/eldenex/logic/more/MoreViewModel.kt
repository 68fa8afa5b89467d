/*
 * Backs the More screen. It exposes LiveData for loading, sign-out progress, the loaded session
 * and its error, the unread count and the push setting; the last two are combined into one pair
 * for observers. Sign-out cleanup clears the account, local caches, stored card details and all
 * shown notifications. Session loading runs on Rx's io scheduler and reports on the main thread.
 * The auth status and the push feature flag are turned into retried state flows in viewModelScope.
 */
package com.eldenex.logic.more

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.Session
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.BaseViewModel
import app.core.EventRelay
import core.Logger
import usecase.invoke
import core.usecase.invoke
import app.featureflag.FeatureFlagRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.datastore.putJson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import toolbar.MessageStore
import account.auth.AuthIntent
import account.auth.Session2
import app.auth.interactor.GetAuthStatus
import app.flow.util.stateInWithRetry
import app.preferences.PreferenceManager
import app.signup.AuthEventHandler
import app.signup.SignInOrSignUpInApp
import app.user.AuthenticatedUser
import app.user.MorePreference
import onboarding.LocalDataCache

/**
 * globalEvents is a plain constructor parameter and is not kept as a property.
 */
class MoreViewModel(
    val accountManager: AccountManager,
    val trackingContext: PreferenceManager,
    val syncManager: LocalDataCache,
    val application: Application,
    val toolbarStatusStream: MessageStore,
    globalEvents: EventRelay<NavigationTarget>,
    val promotions: GetAuthStatus,
    val screenRouter: SignInOrSignUpInApp,
    val navigationEvents: AuthEventHandler,
    val featureFlagRepository: FeatureFlagRepository,
    val analytics: AepEventForwarder,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view of the same object as isLoading, so posting to isLoading updates observers of
     * loadingState.
     */
    val loadingState: LiveData<Boolean> = isLoading
    /**
     * Posted true only by onSignOutComplete(false), before the cleanup runs.
     */
    val logoutInProgress = MutableLiveData<Boolean>()
    /**
     * Posted true only by onSignOutComplete(true), after all cleanup steps.
     */
    val signedOut = MutableLiveData<Boolean>()
    /**
     * Filled by loadSession on success; sessionError gets the failure instead.
     */
    val sessionLiveData = MutableLiveData<Session>()
    val sessionError = MutableLiveData<Throwable>()

    /**
     * Also written by showAuthScreen with its non-null code, not only by unread counts.
     */
    val unreadCount = MutableLiveData<Int>()
    val pushEnabled = MutableLiveData<Boolean>()

    /**
     * Read-only view of unreadCount; its flow is one of the two inputs to combinedState.
     */
    val unreadCountLive: LiveData<Int> = unreadCount
    val events = Logger()

    /** Whether the More screen is the current destination (set by its destination listener). */
    @JvmField val moreFragmentVisible = MutableLiveData<Boolean>()

    /** The selected More-menu row; -1 (MoreFragment.UNSET) when the screen is shown again. */
    @JvmField val selectedPosition = MutableLiveData<Int>()

    // Latest values of both sources, kept while observed (5 s stop timeout)
    val combinedState: LiveData<Pair<Int, Boolean>> =
            combine(unreadCountLive.asFlow(), pushEnabled.asFlow()) { count, enabled -> count to enabled }
                    .asLiveData()

    /**
     * Current auth status mapped to the authenticated user
     * */
    private val authenticatedUser =
        promotions().stateInWithRetry(
            viewModelScope,
            transform = { session: Session2? -> AuthenticatedUser(session) }
        )


    /**
     * Push Notification feature enable/disable flag
     * */
    val pushNotificationFlag = featureFlagRepository.observeFlag(
        FeatureFlag.MOBILE_ENABLE_PUSH_NOTIFICATIONS
    ).stateInWithRetry(
        viewModelScope,
        transform = { enabled: Boolean -> MorePreference(enabled) }
    )

    /**
     * The flag picks which signal marks the end of sign-out. With false, logoutInProgress goes
     * true before clearing. With true, signedOut goes true after clearing. isLoading is posted
     * false first in both cases.
     */
    fun onSignOutComplete(loading: Boolean) {
        isLoading.postValue(false)

        if (!loading) {
            logoutInProgress.postValue(true)
        }

        // Clear the user's digital account.
        accountManager.clear()

        // Runs after the account is cleared, so cached data cannot outlive the signed-out account.
        syncManager.clearCaches()

        // clear stored card details
        with(trackingContext) {
            // Writes a null JSON value under the card-details key, using the preference manager's
            // own prefs and gson.
            prefs.putJson(gson, "MY_ACCOUNT_CARD_DETAILS", null)
        }

        // clear all notifications
        application.getSystemService(Context.NOTIFICATION_SERVICE)
                .let { manager -> manager as NotificationManager }
                .also { manager -> manager.cancelAll() }

        // Posted last, so observers of signedOut react only once every store and notification has
        // been cleared.
        if (loading) {
            signedOut.postValue(true)
        }
    }

    /**
     * Load the current session.
     */
    fun loadSession() {
        // Observers of loadingState see true here; the outcome arrives through sessionLiveData or
        // sessionError.
        isLoading.postValue(true)

        // If getStandardSession returns null, the safe calls skip subscribing and nothing is
        // posted. The error callback posts only non-null throwables.
        accountManager.getStandardSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ session ->
                    sessionLiveData.postValue(session)
                }, { ex ->
                    ex?.also { sessionError.postValue(it) }
                })
    }

    /**
     * isSignIn picks login over account creation. Both ask to show biometrics and pass "unknown"
     * as the user intention.
     */
    fun showAuthScreen(code: Int?, isSignIn: Boolean) {

        navigationEvents.map(AuthEventHandler.AuthParams(
                authEvent = if (isSignIn) AuthIntent.SHOW_LOGIN else AuthIntent.SHOW_CREATE_ACCOUNT,
                showBiometric = true,
                userIntentions = "unknown"
        ))

        if (code != null) {
            // A non-null code, for example 3, is posted to unreadCount from a viewModelScope
            // coroutine and so reaches combinedState as (3, pushEnabled).
            viewModelScope.launch { unreadCount.postValue(code) }
        }
    }
}
