/*
 * Backs the rewards screen: it loads the bonus-cash balance, converts points to bonus cash,
 * switches automatic conversion on or off, passes on navigation requests and sends analytics
 * events. Each server action starts from AccountManager's standard session as an Rx stream, looked
 * up on the io scheduler and observed on the main thread, so LiveData fields can be set with
 * setValue. Conversion and toggle work then continues in viewModelScope coroutines, which end when
 * the model is cleared. buildAutoConversionRequest reads threshold, convertPointsData,
 * expirationDate and a preference flag, so the screen must fill those fields before toggling.
 */
package com.eldenex.logic.bonuscash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.TrackEventForwarder
import app.core.AppInfo
import app.datastore.putString
import app.featureflag.FeatureFlagRepository
import app.preferences.PreferenceManager
import app.repository.RewardsRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.rewards.bonuscash.RewardsDetails
import app.rewards.bonuscash.SessionCollector
import app.rewards.bonuscash.showLoginCoroutine
import account.auth.AuthIntent
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith
import maps.singletonMap
import com.eldenex.core.signup.Session
import com.eldenex.entity.bonuscash.AutoConvertedRewardsPointsData
import com.eldenex.entity.bonuscash.ConvertPointsToBonusCashData
import com.eldenex.entity.bonuscash.EnableDisableAutoConversionRequest
import com.eldenex.entity.profile.TLoyaltyDetail
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toolbar.MessageStore

class RewardsViewModel(
    val accountManager: AccountManager,
    val sessionStore: PreferenceManager,
    appInfo: AppInfo,
    private val mobileServices: RAMobileServices,
    val autoConversionRepository: RewardsRepository,
    val eventTracker: TrackEventForwarder,
    val toolbarStatusStream: MessageStore,
    private val featureFlagRepository: FeatureFlagRepository,
    val rewardsStore: AddRewardsAccount,
    val tracker: AepEventForwarder,
    ) : BaseViewModel() {

    private val logger = app.core.DebugLog()
    /**
     * This is the minimum number of points for a conversion. When it is null,
     * buildAutoConversionRequest compares against 1000 instead but still sends null.
     */
    var threshold:Int?=null
    var bonusCashLimit:Int?=null
    /**
     * Its wellnessPoints decide how many points the toggle request converts, and null means none.
     */
    var convertPointsData: ConvertPointsToBonusCashData?=null
    /**
     * It becomes the request's expiration only while auto conversion is off in preferences and the
     * value is non-empty. Otherwise TTL is sent.
     */
    var expirationDate: String = ""
    var dateFilter = ""

    /**
     * The conversion and toggle failure paths post here. errors is this same object under a second
     * name.
     */
    val errorEvent: MutableLiveData<Throwable> = MutableLiveData()

    /** Errors exposed to observers. */
    val errors: MutableLiveData<Throwable> = errorEvent

    /** Loading state. */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val statusText: MutableLiveData<String> = MutableLiveData()

    val convertResult: MutableLiveData<ConvertPointsToBonusCashData> = MutableLiveData()
    /**
     * A successful toggle reply sets the returned flag string. Any other reply sets null.
     */
    val autoConversionFlag: MutableLiveData<String> = MutableLiveData()
    /**
     * balance exposes this same instance, so the view observes exactly what is set here.
     */
    private val balanceState = MutableLiveData<RewardsDetails>()
    val balance: MutableLiveData<RewardsDetails> = balanceState
    val autoConvertedRewards: MutableLiveData<AutoConvertedRewardsPointsData> = MutableLiveData()
    val autoConversionEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val autoConversionToggle: MutableLiveData<Boolean> = autoConversionEnabled
    val errorMessage = MutableLiveData<String>()
    /**
     * Reads the loyalty dashboard for the current session and publishes the formatted balance.
     * Failures are only logged, and no LiveData changes on error or when the dashboard is missing.
     */
    fun loadBonusCashDetails() {

        // getStandardSession may return null, in which case nothing runs. subscribeOn puts both
        // the session lookup and the flatMapped loyaltyDetails call on the io scheduler.
        accountManager.getStandardSession()?.also { sessionObservable ->
            sessionObservable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.flatMap { session: Session ->
                    mobileServices.loyaltyDetails(session.sessionId.orEmpty())
                }
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bonusCashResponse ->
                        val loyaltyDetail = bonusCashResponse.data as TLoyaltyDetail?
                        loyaltyDetail?.dashboardDetails?.let { dashboardDetails ->
                            val availablePoints = dashboardDetails.bonusCash
                            // For example, bonusCashTotal 10.0 and bonusCash 7.5 give 2.5, which
                            // is shown as "$2.50".
                            val availablePointsRemaining =
                                dashboardDetails.bonusCashTotal - availablePoints
                            // The balance is also saved under "bonus_cash", so 7.5 becomes
                            // "$7.50". String.format uses the default locale, so the decimal
                            // separator follows the device.
                            sessionStore.prefs.putString(
                                "bonus_cash",
                                "$" + String.format("%.2f", availablePoints)
                            )
                            val availablePremiumPointsRemainingText: String
                            // A remainder of zero or less gives an empty string.
                            availablePremiumPointsRemainingText = if (availablePointsRemaining > 0) {
                                "$" + String.format("%.2f", availablePointsRemaining)
                            } else {
                                ""
                            }
                            // setValue needs the main thread, which observeOn(mainThread) above
                            // provides.
                            balanceState.setValue(RewardsDetails(
                                "$" + String.format("%.2f", availablePoints),
                                availablePremiumPointsRemainingText
                            ))
                        }
                    },
                    { e ->
                        logger.logFormatted("BonusCash Wellness Details", e.toString())
                    }
                )
        }
    }

    /**
     * Sets loading, then hands the session, the choice and the amount to convertPointsCoroutine.
     * This method itself clears loading and posts errorEvent only when the session lookup fails.
     */
    fun convertPointsToBonusCash(isAmazonSelected:Boolean,bonusCashSelectedAmount:Double?){
        loading.setValue(true)
        accountManager.getStandardSession()?.also { sessionObservable ->
            sessionObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ session ->
                viewModelScope.launch {
                    // The coroutine gets this view model itself, and because it runs in
                    // viewModelScope it is cancelled when the model is cleared.
                    convertPointsCoroutine(this@RewardsViewModel,session, isAmazonSelected,bonusCashSelectedAmount)
                }

            }, { throwable ->
                loading.setValue(false)
                errorEvent.setValue(throwable)
            })
        }
    }

    /**
     * Builds the toggle request from current state, sends it, and publishes the returned flag or
     * an error.
     */
    fun enableDisableAutoConversion(isAutoConversionEnable:Boolean){
        loading.setValue(true)
        accountManager.getStandardSession()?.also { sessionObservable ->
            sessionObservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ session ->
                    viewModelScope.launch {
                        val request = buildAutoConversionRequest(this@RewardsViewModel,session.sessionId, isAutoConversionEnable)
                        // viewModelScope runs on the main dispatcher, so the setValue calls below
                        // are made on the main thread.
                        val result = autoConversionRepository.enableDisableAutoConversion(request)
                        loading.setValue(false)
                        // A SUCCESS status with data sets the flag. Any other reply sets null, and
                        // only an ERROR status also posts its errorMessage as a Throwable. For
                        // example, a "FAILED" status gives a null flag and no error.
                        result.onSuccess { response ->
                                if(response?.status=="SUCCESS" && response.data != null){
                                    autoConversionFlag.setValue(response.data?.autoPointConversionFlag)
                                }else{
                                    autoConversionFlag.setValue(null)
                                    if(response?.status=="ERROR"){
                                        errorEvent.setValue(Throwable(response.errorMessage))
                                    }
                                }

                        }.onFailure { throwable ->
                            loading.setValue(false)
                            errorEvent.setValue(throwable)
                        }

                    }
                }, { throwable ->
                    loading.setValue(false)
                    errorEvent.setValue(throwable)
                })
        }
    }

    /**
     * Converts the points now and turns automatic conversion on in one request (the enable request
     * built with convertPointsToDollarValue); SessionCollector posts the converted amounts to
     * autoConvertedRewards.
     */
    fun convertPointsToCoinsCumulative() {
        loading.setValue(true)
        accountManager.getStandardSession()
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(SessionCollector(this), { throwable ->
                loading.setValue(false)
                errorEvent.setValue(throwable)
            })
    }

    /**
     * Where the rewards tab asked to go: a RewardsAction of the tab or an AuthIntent for sign-in. Each request is
     * handed on once (then null), so a view screen that observes it again later doesn't go there a second time.
     */
    val navigation: MutableLiveData<Any?> = MutableLiveData()

    /**
     * The rewards sign-in (showLoginCoroutine) or Join now's enrolment (navigateToAddRewardsCoroutine) that waits for its
     * session: a newer one takes its place, so one of them, with one loader, signs in the session the enrolment gives.
     */
    var rewardsFlow: Job? = null
        set(job) {
            // Cancelling the previous job first keeps at most one sign-in or enrolment flow alive.
            // Assigning null just cancels the current one.
            field?.cancel()
            field = job
        }

    /** A sign-in or create-account request runs the rewards sign-in (showLoginCoroutine, MainFragment opens the sheet). */
    fun actionNavTo(action: Any) {
        // Only an AuthIntent starts a flow, replacing any running one. Every action is then
        // published.
        if (action is AuthIntent) rewardsFlow = viewModelScope.launch { showLoginCoroutine(action) }
        navigation.setValue(action)
        // setValue notifies active observers synchronously, so only observers active at that
        // moment receive the action before it is reset.
        navigation.setValue(null)
    }

    fun trackEvent(event: AnalyticsEvent) {
        tracker.invokeWith(event)
    }

    /** The join-rewards link was tapped on the rewards tab, leaving it for the sign-up dialog. */
    fun sendBackoutEvent() {
        // Passes a name, an eVar map and one event, but no prop map, unlike the conversion
        // trackers.
        tracker.invokeWith(AnalyticsEvent("app:rewards:join rewards", hashMapOf("eVar4" to "app:rewards"), singletonMap("event64")))
    }

    /**
     * conversionType fills both eVar4 and prop4, threshold goes to eVar148 and length to eVar149,
     * and the event is always event3.
     */
    fun trackPointsConversion(name: String, conversionType: String, threshold: String, length: String) {
         tracker.invokeWith(AnalyticsEvent(name, hashMapOf(
            "eVar4" to conversionType,
            "eVar79" to "points auto conversion", "eVar148" to threshold, "eVar149" to length), singletonMap("event3"), hashMapOf(
            "prop4" to conversionType)))
    }

    /**
     * Same shape as trackPointsConversion, but the caller chooses the event, and no threshold or
     * length is sent.
     */
    fun trackConversionEvent(name: String, conversionType: String, event: String) {
         tracker.invokeWith(
            AnalyticsEvent(name, hashMapOf("eVar4" to conversionType, "eVar79" to "points auto conversion"), singletonMap(event), hashMapOf("prop4" to conversionType)))
    }

    fun trackAutoConversionSetting(enabled: Boolean) {
        // Only the eVar85 value differs between the two states. The name and event126 stay fixed.
        val dataName = if (enabled)
            "rewards:auto conversion:enabled"
        else
            "rewards:auto conversion:disabled"
        val eventData1 = hashMapOf("eVar85" to dataName)
        val eventList1 = singletonMap("event126")
        tracker.invokeWith(
            AnalyticsEvent("app:settings:rewards:auto conversion", eventData1, eventList1))
    }
    companion object {

        private const val ZERO = 0
        /**
         * This far-future expiration is sent whenever the stored expirationDate is not used.
         */
        private const val TTL = "2099-12-31"
        private const val USER_TYP = "M"

        /**
         * Only reads the model. It builds the request from the flag, the session id and the
         * model's current state.
         */
        internal fun buildAutoConversionRequest(model: RewardsViewModel, sessionId: String?, isAutoConversionEnable: Boolean):
                EnableDisableAutoConversionRequest {
            val autoPointConvertEnabledFlag = if (isAutoConversionEnable)"y" else "n"
            // The stored date is used only when preferences show auto conversion currently off and
            // expirationDate is non-empty. In every other case TTL is sent.
            val requestedExpirationDate = if (!model.sessionStore.isAutoPointConvertEnabled && model.expirationDate.isNotEmpty()) {
                model.expirationDate
            } else {
                TTL
            }

            // Points convert only when wellnessPoints reach threshold (1000 if null), and the
            // value is rounded down to a multiple of 1000. For example, 2750 points with a null
            // threshold give 2750/1000 = 2, so 2000, while threshold 3000 gives 0.
            val convertPointsToDollarValue = if(model.convertPointsData!=null){
                if(model.convertPointsData!!.wellnessPoints>= model.threshold ?: 1000){
                    (model.convertPointsData!!.wellnessPoints/1000)*1000
                }else{
                    ZERO
                }
            }else{
                ZERO
            }
            // A null sessionId becomes an empty string. threshold is sent as stored, so it can be
            // null even when 1000 was used above.
            return EnableDisableAutoConversionRequest(
                autoPointConvertEnabledFlag.toString(),
                requestedExpirationDate,
                convertPointsToDollarValue,
                sessionId.orEmpty() ?: "",
                USER_TYP,
                model.threshold,
               )
        }
    }

}
