/*
 * Finishes an in-app sign-in, sign-up, pharmacy connection or rewards enrolment by turning a
 * session into a stored user and then refreshing local state from remote services. invoke picks a
 * path from the auth flow, and every path first logs the user in through AccountManager. Later
 * steps then read and write the same user and profile through PreferenceManager. Most remote calls
 * run on io and deliver their results on the main thread without being awaited. checkChildAccounts
 * is the only lookup that suspends until it answers, so linked accounts are synced only after the
 * child-account answer is known.
 */
package app.signup

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import account.auth.Session2
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrimaryUserPrescriptions
import com.eldenex.entity.signup.TUser
import com.eldenex.logic.rest.service.RAMobileServices
import app.datastore.putJson
import analytics2.AnalyticsEvent
import app.auth2.FingerprintCredentialStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.rx3.rxSingle
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import app.core.DebugLog
import app.account4.PharmacyPersonalInfo
import app.preferences.PreferenceManager
import onboarding.ErrorLogConsumer
import onboarding.LocalDataCache
import onboarding.RefillListConsumer
import app.email.AnalyticsMapper
import util.eventsOf
import core.usecase.SuspendableAction

/**
 * Completes signing in, signing up, connecting a pharmacy account or adding
 * rewards inside the app for the given session.
 */
class SignInOrSignUpInApp(
    internal val accountManager: AccountManager,
    private val preferenceManager: PreferenceManager,
    private val eldeNexService: RAMobileServices,
    private val syncManager: LocalDataCache,
    private val fingerprintManager: FingerprintCredentialStore,
    private val analyticsTracker: AepEventForwarder
) : SuspendableAction<SignInOrSignUpInApp.Params, Boolean> {

    /**
     * Shared by the error consumers below and read through the owner by the push-notification
     * error handler.
     */
    val logger = DebugLog()

    data class Params(
        val casToken: String?,
        val session: Session2,
        val authFlow: SignupAction,
    ) {
        // Leaves casToken null; the flows below read the token from session.casToken instead.
        constructor(session: Session2, authFlow: SignupAction) : this(null, session, authFlow)
    }

    /**
     * Only SIGN_IN and SIGN_UP can return false or a failure; the other two flows always return
     * success(true).
     */
    override suspend fun invoke(params: Params): Result<Boolean> {
        val session = params.session
        return when (params.authFlow) {
            SignupAction.SIGN_IN,
            SignupAction.SIGN_UP -> {
                signInInApp(session)
            }
            SignupAction.CONNECT_PHARMACY -> {
                // The token comes from the session, not from params.casToken.
                val authToken = session.casToken
                try {
                    toTUser(session).also { user ->
                        accountManager.loginWithUser(session.username, user)
                    }
                    // fetchPharmacyInfo returns as soon as its call is subscribed, while
                    // checkChildAccounts suspends until its call ends, so the linked-account sync
                    // starts only after the child-account answer.
                    fetchPharmacyInfo(authToken)
                    if (!checkChildAccounts(authToken)) {
                        syncLinkedAccounts(authToken)
                    }
                } catch (e: Exception) {
                    // Errors are ignored; connecting the pharmacy still reports success.
                }
                Result.success(true)
            }
            SignupAction.ADD_REWARDS -> {
                // The outcome of adding rewards does not change the result.
                addRewards(session)
                Result.success(true)
            }
        }
    }

    /**
     * expiration is only filled if TUser() already holds a non-null expiration object; a null
     * elevatedStr is stored as an empty string.
     */
    private fun toTUser(session: Session2): TUser = TUser().apply {
        authenticatingTicket = session.casToken
        enrolledInWellness = session.isEnrolledInWellness
        enrolledInPharmacy = session.isEnrolledInPharmacy
        isUBA = session.isUBA
        expiration?.apply {
            standard = session.expiration.standardStr
            elevated = session.expiration.elevatedStr ?: ""
            standardTimeInMillies = session.expiration.standard
            elevatedTimeInMilies = session.expiration.elevated
        }
        emailAddress = session.username
    }

    /**
     * Any failure is logged and returned as a failure, but invoke discards this result.
     */
    private suspend fun addRewards(session: Session2): Result<Boolean> = try {
        toTUser(session).also { user ->
            accountManager.loginWithUser(session.username, user)
        }
        // await resumes once the block has subscribed to both loyalty calls, not when they answer,
        // so their results can arrive after updateLoginState runs; their errors are only logged.
        rxSingle {
            accountManager.getLoyaltyDetail().subscribe(
                Consumer { },
                Consumer<Throwable> { throwable -> logger.println("Result : Exception By addRewards : ${throwable.message}") }
            )

            accountManager.getLoyaltyProfile().subscribe(
                Consumer { },
                Consumer<Throwable> { throwable -> logger.println("Result : Exception By addRewards : ${throwable.message}") }
            )
        }.await()

        // Compares the session username with the name already held in session storage; a mismatch
        // clears cached data.
        updateLoginState(
            userName = session.username,
            authUserName = accountManager.sessionStorage.getUser().userName
        )

        Result.success(true)
    } catch (e: Exception) {
        logger.println("Result : Exception By addRewards : ${e.message}")

        Result.failure(e)
    }


    private suspend fun signInInApp(session: Session2): Result<Boolean> {
        // An empty token returns success(false) before any login is attempted.
        val authTokenLength = session.casToken.length
        if (authTokenLength <= 0) {
            return Result.success(false)
        }
        try {
            toTUser(session).also { user ->
                accountManager.completeLogin(
                    session.username,
                    accountManager.authenticationRepository.isSessionValid(),
                    user
                ).also {
                    // The login stores the user on another thread; the steps below read and write that stored user
                    // again, so they wait for the login (it ends with a value even when its lookups fail).
                    it.awaitFirstOrNull()
                }
            }
        } catch (e: Exception) {
            // A login failure stops the flow before any local data is refreshed.
            return Result.failure(e)
        }

        try {
            // getUserSettings runs at once on the calling thread because Observable.just takes a
            // value that is already built; subscribeOn only moves the emission to io.
            Observable.just(preferenceManager.getUserSettings(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserSettingsConsumer(this))

            val isEnrolledInPharmacy = session.isEnrolledInPharmacy
            // Pharmacy data is refreshed only for pharmacy-enrolled sessions, in the same order as
            // the CONNECT_PHARMACY flow.
            if (isEnrolledInPharmacy) {
                fetchPharmacyInfo(session.casToken)
                if (!checkChildAccounts(session.casToken)) {
                    syncLinkedAccounts(session.casToken)
                }
            }

            val isEnrolledInWellness = session.isEnrolledInWellness
            if (isEnrolledInWellness) {
                // Runs before the user is read below, so the flag is saved onto the user as it
                // stands after any cache reset.
                updateLoginState(
                    userName = session.username,
                    authUserName = accountManager.sessionStorage.getUser().userName
                )
                val user = preferenceManager.getUser()
                user.enrolledInLoyalty = isEnrolledInWellness
                preferenceManager.saveUser(user)
                // Analytics: user logged in
                val eventData = eventsOf("event62")
                // Sent only for wellness-enrolled sessions, after the updated user has been saved.
                analyticsTracker.sendEvent(
                    AnalyticsEvent(
                        "app:loggedin",
                        AnalyticsMapper.userProperties(user),
                        eventData,
                        hashMapOf("prop1" to "logged in")
                    )
                )
            }
        } catch (e: Exception) {
            // Only exceptions thrown while calls are set up land here; errors from the remote
            // calls go to their own error consumers.
            return Result.failure(e)
        }
        return Result.success(true)
    }

    /**
     * Sets the child-account flag to true if any linked account has status "Valid"; otherwise
     * stored data is left unchanged.
     */
    private fun syncLinkedAccounts(casToken: String) {
        eldeNexService.getPharmacyLinkedAccountDetails(casToken, "2")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<RAResponseWrapper<PharmacyLinkedAccountInfo>> { response ->
                    if (response.status == "SUCCESS") {
                        val linkedAccountInfo: PharmacyLinkedAccountInfo? = response.data
                        // A null response body or an empty accounts map skips the loop, so the !!
                        // below is reached only with a non-empty map.
                        if (linkedAccountInfo?.accounts.isNullOrEmpty().not()) {
                            for (value in linkedAccountInfo?.accounts!!.values) {
                                if (value.status == "Valid") {
                                    val userProfile = preferenceManager.getUserProfile()
                                    val user = preferenceManager.getUser()
                                    userProfile.hasChildAccounts = true
                                    user.has_child_accounts = true
                                    preferenceManager.let { pm ->
                                        pm.prefs.putJson(pm.gson, "P_PROFILE_DATA", userProfile)
                                        pm.saveUser(user)
                                    }
                                    // Stops at the first valid account, so the profile and user
                                    // are saved at most once per response.
                                    return@Consumer
                                }
                            }
                        }
                    }
                },
                Consumer<Throwable> { throwable ->
                    throwable.message?.let { logger.logFormatted("getLinkedAccInfo", arrayOf(it)) }
                }
            )
    }

    private suspend fun checkChildAccounts(casToken: String): Boolean {
        // The flag is only set inside the subscriber, which runs later on the main thread after
        // the call on io; the method waits for the call to end before it returns, so the caller
        // goes on to sync linked accounts only when no flag came back.
        var isChildAccountExist = false
        // doFinally completes this deferred on success, on error or on dispose, so the await below
        // does not hang when the call fails.
        val answered = CompletableDeferred<Unit>()
        eldeNexService.getPrimaryUserPrescriptions(casToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { answered.complete(Unit) }
            .subscribe(Consumer<RAResponseWrapper<PrimaryUserPrescriptions>> { response ->
                if (response.status == "SUCCESS") {
                    // Any flag that is present counts as an answer. For example, hasChildAccounts
                    // = false stores false and returns true, so the caller skips
                    // syncLinkedAccounts. A missing flag returns false and leads to a sync.
                    if (response.data?.hasChildAccounts != null) {
                        val userProfile = preferenceManager.getUserProfile()
                        val user = preferenceManager.getUser()
                        val hasChildAccounts = response.data?.hasChildAccounts ?: false
                        userProfile.hasChildAccounts = hasChildAccounts
                        user.has_child_accounts = hasChildAccounts
                        val prefs = preferenceManager
                        prefs.prefs.putJson(prefs.gson, "P_PROFILE_DATA", userProfile)
                        prefs.saveUser(user)
                        logger.println("Result child account exist - P${response.data?.hasChildAccounts}")
                        isChildAccountExist = true
                    }
                }
            }, Consumer<Throwable> { throwable ->
                throwable.message?.let { logger.logFormatted("Result GetLinkedAccount", arrayOf(it)) }
            })

        // Waiting here keeps the flag read below from racing with the main-thread subscriber.
        answered.await()
        return isChildAccountExist
    }

    /**
     * The fingerprint check compares names case-sensitively, while the cache check ignores case.
     * For example, "A@x" against a stored "a@x" clears the fingerprint credential but keeps the
     * caches. A null authUserName always counts as a different user.
     */
    private fun updateLoginState(userName: String, authUserName: String?) {
        if (fingerprintManager.isEnrolled()) {
            // A credential with no username compares as an empty string, so an enrolled
            // fingerprint is cleared unless the names match exactly.
            val enrolledUsername = fingerprintManager.getCredential()?.username ?: ""

            if (userName != enrolledUsername) {
                fingerprintManager.clear()
            }
        }

        if (!userName.equals(authUserName, ignoreCase = true)) {
            // Caches are cleared first, then the favorite stores are loaded again in the
            // background, and the stored wellness detail is reset to an empty LoyaltyDetail for
            // the new user.
            syncManager.clearCaches()
            syncManager.storeManager.getFavoriteStores().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefillListConsumer<Any>(syncManager), ErrorLogConsumer<Any>(syncManager))
            val sessionStorage = accountManager.sessionStorage
            sessionStorage.prefs.putJson(sessionStorage.gson, "WELLNESS_DETAIL", LoyaltyDetail())
        }
    }

    /**
     * On a successful response with data, stores the pharmacy personal info and copies its refill
     * indicator onto the user; a null indicator saves acrEnabled as false.
     */
    private fun fetchPharmacyInfo(casToken: String) {
        eldeNexService.getPharmacyPersonalInfo(casToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<RAResponseWrapper<PharmacyPersonalInfo>> { response ->
                    if (response.status == "SUCCESS" && response.data != null) {
                        val prefs = preferenceManager
                        prefs.prefs.putJson(prefs.gson, "PHARMACY_PERSONAL_INFO", response.data)
                        val user = prefs.getUser()
                        user.acrEnabled = response.data?.customerAutomatedCourtesyRefillIndicator ?: false
                        prefs.saveUser(user)
                    }

                }, Consumer<Throwable> { throwable ->
                    throwable.message?.let { logger.logFormatted("SetPharmacyInfo", arrayOf(it)) }
                })
    }

}
