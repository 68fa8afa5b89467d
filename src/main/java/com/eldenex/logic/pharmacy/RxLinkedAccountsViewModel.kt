/*
 * Holds the state of the linked pharmacy accounts screen: flags, the list of linked accounts,
 * session data and de-link sheet messages, all exposed as LiveData. loadLinkedAccounts acts only
 * for a signed-in, pharmacy-enrolled user on tab 2. It then fetches an elevated session and
 * launches two coroutines with it. clearPending and removePendingAccounts remove pending link
 * entries from accountsLiveData's list. FamilyMemberListener turns de-link sheet callbacks into
 * messageLiveData values, a refresh request or an analytics event.
 */
package com.eldenex.logic.pharmacy

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import app.featureflag.FeatureFlagRepository
import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import app.pharmacy.accounts.PharmacyLinkedAccountDetail
import app.pharmacy.accounts.PharmacyLinkedAccountInfo
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.Session
import com.eldenex.logic.BaseViewModel
import pharmacy.rx.LinkedAccountsObserverTask
import pharmacy.rx.RxPrescriptionRepository
import pharmacy.rx.PharmacyFlows
import pharmacy.rx.RxApiDataManager
import pharmacy.rx.SubmitNotificationDisplayedStatus
import app.auth.interactor.GetPharmacyAuthState
import app.repository.RxLinkedAccountsRepository
import app.delink.ShowDeLinkConfirmSheet
import app.delink.DeLinkResponse
import app.delink.DeLinkSheetListener
import app.delink.RxLinkedSetData
import app.preferences.PreferenceManager
import toolbar.MessageStore
import app.analytics.bridge.AepEventForwarder
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * featureFlagProvider is a plain parameter, used only to build the two flag flows;
 * featureFlagRepository is stored separately.
 */
class RxLinkedAccountsViewModel(
    val rxDataManager: RxPrescriptionRepository,
    val accountManager: AccountManager,
    val networkScheduler: PreferenceManager,
    val repositoryRx: RxLinkedAccountsRepository,
    val dataStore: DataStore<Preferences>,
    val toolbarStatusStream: MessageStore,
    featureFlagProvider: FeatureFlagRepository,
    val rxApiDataManager: PharmacyFlows,
    private val featureFlagRepository: FeatureFlagRepository,
    private val linkedAccountRepository: GetPharmacyAuthState,
    val familyMemberRepository: SubmitNotificationDisplayedStatus,
    val newRxApiDataManager: RxApiDataManager,
    val analyticsTracker: AepEventForwarder,
) : BaseViewModel() {

    var pendingFlag = false
    var linkedFlag = false
    var loadingFlag = false
    var refreshFlag = false
    var firstLoad = true
    var linkedAccounts: ArrayList<AdapterItem>? = null
    var searchText: String? = ""
    var sessionToken: String? = ""
    var accountStatus: String? = ""
    var sessionId: String? = ""

    val bundleLiveData = MutableLiveData<Bundle>()
    val selectedTabLiveData = MutableLiveData<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<ShowDeLinkConfirmSheet>()
    val analyticsLiveData = MutableLiveData<RxLinkedSetData>()

    val sessionIdLiveData = MutableLiveData<String?>()
    val pendingLiveData = MutableLiveData<String?>()
    val removeLiveData = MutableLiveData<DeLinkResponse?>()
    val memberLiveData = MutableLiveData<PharmacyLinkedAccountInfo?>()
    /**
     * Starts as an empty ArrayList. Both pending-removal methods change this held list in place
     * and then post it again.
     */
    val accountsLiveData = MutableLiveData<MutableList<PharmacyLinkedAccountDetail>>(ArrayList())
    /**
     * Starts false, and loadLinkedAccounts sets it to true when tab 2 is selected; enrolledState
     * is the same object.
     */
    val enrolledLiveData = MutableLiveData(false)
    val enrolledState = enrolledLiveData

    val errorLiveData = MutableLiveData<Throwable>()
    val errorState = errorLiveData
    val successLiveData = MutableLiveData<Boolean>()
    val successState = successLiveData

    val newRxApiFlag = featureFlagProvider.observeFlag(FeatureFlag.MOBILE_NEW_RX_API)
    val acrEnrollmentFlag = featureFlagProvider.observeFlag(FeatureFlag.ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT)

    /**
     * Created once and bound to this view model, so every sheet callback writes into this view
     * model's LiveData.
     */
    val familyMemberListener = FamilyMemberListener(this)

    /** The screen was opened from a deep link / from the home screen (its arguments say so). */
    var isFromDeepLink = false
    var isFromHome = false

    /** Whether the account whose prescriptions open is the user's own, when the account does not say. */
    var isPrimary = true

    /** The prescriptions tab to show first (SHOW_TAB), if one is asked for. */
    var tabName: String? = null

    /** A message for the screen's snackbar. */
    val snackbarMessage = MutableLiveData<String?>()

    /** Asks the screen to go back to the refill (scan) tab. */
    val resetRefillEvent = MutableLiveData<Unit>()

    /** Drops the pending link requests, whose message is shown until an account is acted on. */
    fun clearPending() {
        // If no list is held yet, nothing happens. The list is set again only when removeIf
        // removed an entry, so observers are not notified when nothing changed; setValue means
        // this must run on the main thread.
        val linkList = accountsLiveData.value ?: return
        if (linkList.removeIf { item -> item.status == LinkStatus.PENDING.value }) {
            accountsLiveData.value = linkList
        }
    }

    /** Loads the linked accounts again after a link was asked for, as a refresh. */
    fun refreshLinkedAccounts() {
        // refreshFlag is set before the load starts and is not reset here.
        refreshFlag = true
        loadLinkedAccounts()
    }

    fun loadSessionId() {
        // Nothing happens when the user is signed out or when getStandardSession returns null. A
        // null session posts a null id, and a failure goes to ErrorLogger.
        if (accountManager.isLoggedIn()) {
            accountManager.getStandardSession()?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ session: Session? ->
                    sessionIdLiveData.postValue(session?.sessionId)
                }, ErrorLogger)
        }
    }

    // Only reads the message; the failure is otherwise ignored.
    object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.message
        }

    }

    fun removePendingAccounts() {
        // Unlike clearPending, this method falls back to a new empty list and always posts the
        // result; postValue lets it run from any thread.
        val linkList = accountsLiveData.value ?: ArrayList()
        // Drops every entry whose status is pending.
        linkList.removeIf { item -> item.status == LinkStatus.PENDING.value }

        accountsLiveData.postValue(linkList)
    }

    fun loadLinkedAccounts() {
        // All three conditions must hold: pharmacy sign-in, pharmacy enrollment in the account
        // manager, and the enrolledInPharmacy flag on the stored user.
        if (accountManager.pharmacyLoggedIn && accountManager.isPharmacyEnrolled()
                && networkScheduler.getUser().enrolledInPharmacy) {
            val selected = selectedTabLiveData.value

            // Only tab 2 triggers the load; a null selection or any other tab does nothing.
            if (selected != null && selected == 2) {
                enrolledLiveData.setValue(true)
                // An error is passed to ErrorLogger and then turned into completion, so the stream
                // ends quietly and neither coroutine is launched.
                accountManager.getElevatedSession()?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    ?.doOnError(ErrorLogger)?.onErrorComplete()
                    ?.subscribe { elevatedSession: Session ->
                        viewModelScope.launch { GetLinkedAccounts(this@RxLinkedAccountsViewModel, elevatedSession).execute() }
                        // Both coroutines are launched with the same view model and run
                        // independently, so neither waits for the other.
                        viewModelScope.launch { LinkedAccountsObserverTask(this@RxLinkedAccountsViewModel)() }
                    }
            }
        }
    }

    /**
     * onScrolled and onItemMoved send the same confirm sheet message and differ only in its
     * boolean.
     */
    class FamilyMemberListener(private val viewModel: RxLinkedAccountsViewModel) :
        DeLinkSheetListener {

        override fun onScrolled(position: Int, id: Int) {
            viewModel.messageLiveData.setValue(ShowDeLinkConfirmSheet(position, false, id))
        }

        override fun onItemMoved(position: Int, id: Int) {
            viewModel.messageLiveData.setValue(ShowDeLinkConfirmSheet(position, true, id))
        }

        override fun onConfirm() {
            // The analytics event holds a single counter entry and is sent through the view
            // model's event forwarder.
            val familyMemberPanelEvent = AnalyticsEvent("familymemberpanel", eventsMap = hashMapOf<String, Any?>(
                "event144" to 1
            ))
            DialogUtils.invokeWith(viewModel.analyticsTracker, familyMemberPanelEvent)
        }

        override fun onDismiss() {
            // Closing the sheet asks the screen to refresh through refreshLiveData.
            viewModel.refreshLiveData.setValue(true)
        }

    }

}
