/*
 * Holds the state of one prescription's detail screen and turns the screen's actions into LiveData
 * values that the screen observes. Callers fill in the prescription fields (patientId,
 * prescriptionId, rxDetails, type and the others) before calling requestRefill. requestRefill
 * builds a refill request for the selected pickup store on an RxJava chain and posts a Bundle for
 * the review screen, or it raises the empty state. updateCourtesyRefill runs the enrollment use
 * case in viewModelScope and reports the outcome through the loading, success and error LiveData.
 * Many properties are other names for the same LiveData objects or fields, so a write through one
 * name is seen through every other name.
 */
package com.eldenex.logic.pharmacy

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account2.AccountManager
import app.pharmacy.care.UpdateACRRefillStatus
import analyticsevents.AnalyticsEventFactory
import app.dialog.DialogUtils
import app.featureflag.FeatureFlagRepository
import app.location.AddressProvider
import app.mapper.StoreDataMappers
import app.account4.RxDetailsWrapper
import app.refill.PickupStoreManager
import app.refill.RefillSource
import app.preferences.PreferenceManager
import toolbar.MessageStore
import app.analytics.bridge.AepEventForwarder
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.RxDetails
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.refill.RxReviewViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import events.ClickActions
import androidx.lifecycle.viewModelScope
import app.medication.EnrollmentAction
import app.medication.EnrollmentStatus
import usecase.invokeWithInput
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * addressProvider and featureFlagProvider are plain constructor parameters: the first is kept as
 * locationProvider, and the second is read only once, to build enrollmentFlag.
 */
class RxDetailsViewModel(
    val mobileServices: RAMobileServices,
    private val accountManager: AccountManager,
    private val storeManager: PickupStoreManager,
    addressProvider: AddressProvider,
    private val configManager: UpdateACRRefillStatus,
    private val networkScheduler: PreferenceManager,
    private val toolbarStatusStream: MessageStore,
    private val analyticsTracker: AepEventForwarder,
    featureFlagProvider: FeatureFlagRepository
) : BaseViewModel() {

    /**
     * loadNearbyStores reads lastLocation from this provider to choose which store search to open.
     */
    private val locationProvider: AddressProvider = addressProvider

    /**
     * RefillFetcher turns patientId and prescriptionId into strings for the refill request;
     * storeId and rxNumber below read and write these same two fields.
     */
    var patientId = 0L
    var prescriptionId = 0L
    var rxName: String? = null
    var patientName: String? = null
    /**
     * requestRefill builds a request only while this is non-null; a null value leads to
     * showEmptyLiveData instead.
     */
    var rxDetails: RxDetails? = null
    var showRefillButton = false
    var userPrimary: Boolean = false
    var showSummary: Boolean = false
    /**
     * requestRefill uses type to choose the analytics page name and also passes it to the review
     * screen; any value other than the history or ready-for-refill type gives an empty page name.
     */
    var type: String? = ""
    var selectedTab: Int? = 0
    var searchText: String? = ""
    var storeAddress: String? = ""
    var storePhone: String? = ""
    var storeHours: String? = ""
    var storeCity: String? = ""
    var storeState: String? = ""

    /**
     * Disposed in onCleared and exposed as disposables.
     */
    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * loadingState, loading and progressVisible all point to this same LiveData, so one setValue
     * reaches every observer of any of these names.
     */
    val loadingState = loadingLiveData
    val rxDetailsLiveData = MutableLiveData<RxDetails>()
    val refillBundleLiveData = MutableLiveData<Bundle>()
    val nearbyStoresLiveData = MutableLiveData<Bundle>()
    val defaultStoresLiveData = MutableLiveData<Bundle>()
    val showEmptyLiveData = MutableLiveData<Boolean>()
    val locationLiveData = MutableLiveData<RxDetailsWrapper>()
    val errorLiveData = MutableLiveData<Throwable>()
    val errorState = errorLiveData
    /**
     * This is a Flow of the flag's value; loadCourtesyRefillStatus reads only its first emission.
     */
    val enrollmentFlag = featureFlagProvider.observeFlag(FeatureFlag.ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT)

    val successLiveData = MutableLiveData<Boolean>()
    /**
     * Unlike the other state aliases, successState is a separate LiveData; updateCourtesyRefill
     * sets both objects to true.
     */
    val successState = MutableLiveData<Boolean>()

    // The names the prescription details screen reads: the same values as the fields above.
    val loading = loadingLiveData
    val progressVisible = loadingLiveData
    val errors = errorLiveData
    val rxDetailsData = rxDetailsLiveData
    val refillNavigation = refillBundleLiveData
    /** The store search to open: nearby stores once a location is known, or by store number or ZIP. */
    val storeLocatorNavigation = nearbyStoresLiveData
    /** With no known location the location access screen opens first (its default query). */
    val locationAccessNavigation = defaultStoresLiveData
    val disposables get() = compositeDisposable
    val sessionRepository: AccountManager get() = accountManager
    val storeRepository: PickupStoreManager get() = storeManager

    /** The prescription the screen shows: its store, number and fill date, as the request sends them. */
    var storeId: Long
        get() = patientId
        set(value) { patientId = value }
    var rxNumber: Long
        get() = prescriptionId
        set(value) { prescriptionId = value }
    /**
     * dateOfService stores its value in rxName; formattedDateOfService below has its own backing
     * field.
     */
    var dateOfService: String?
        get() = rxName
        set(value) { rxName = value }
    var formattedDateOfService: String? = null
    var refillable: Boolean
        get() = showRefillButton
        set(value) { showRefillButton = value }
    var readyForPickup: Boolean
        get() = showSummary
        set(value) { showSummary = value }
    /**
     * The JvmName annotation gives Java callers the setter setIsUserPrimary; the value lives in
     * userPrimary, and requestRefill copies it into the bundle under "isUserPrimary".
     */
    @set:JvmName("setIsUserPrimary")
    var isUserPrimary: Boolean
        get() = userPrimary
        set(value) { userPrimary = value }
    var unitsPerDay = 0
    var gcnSequenceNumber: String? = null
    var eid: String? = null

    /** The prescription's courtesy (automatic) refill state, as the prescriptions list handed it over. */
    var customerCourtesyRefillType: String? = null
    var courtesyRefillScriptStatus: String? = null
    var digitalExclusionStatus: String? = null
    /**
     * Sent as it is in the enrollment parameters; it starts as an empty string rather than null.
     */
    var customerCourtesyRefillIndicator: String = ""

    /** Whether courtesy refill enrollment per prescription is on, and whether this one got enrolled. */
    val courtesyRefillEnabled = MutableLiveData<Boolean>()
    val courtesyRefillEnrolled = MutableLiveData<Boolean>()
    val refillSubmitted = MutableLiveData<Boolean>()
    val serverNotResponding = MutableLiveData<Boolean>()
    val clickAction = MutableLiveData<ClickActions>()

    /** The signed-in customer's user name, handed to the refill screens. */
    val userName: String? get() = networkScheduler.getUser().userName

    /** Reads whether per-prescription courtesy refill enrollment is on. */
    suspend fun loadCourtesyRefillStatus() {
        // first() suspends until the flag flow emits. postValue then lets this run off the main
        // thread.
        courtesyRefillEnabled.postValue(enrollmentFlag.first())
    }

    /** Refills the prescription at the selected pickup store (see [requestRefill]). */
    fun submitRefill() = requestRefill()

    /**
     * Enrolls this prescription in courtesy (automatic) refills or takes it out ([action]); on
     * success its script status follows and [courtesyRefillEnrolled] tells the screen.
     */
    fun updateCourtesyRefill(action: EnrollmentAction) {
        // The value is set with setValue, so this method must be called on the main thread; the
        // launch below also resumes on the main dispatcher that viewModelScope uses.
        loadingLiveData.value = true
        viewModelScope.launch {
            // A null customer number, eid or GCN sequence number becomes an empty string. The
            // result's onSuccess and onFailure branches each clear the loading state.
            configManager.invokeWithInput(
                UpdateACRRefillStatus.Params(
                    customerNumber = accountManager.getUser().customerNumber.orEmpty(),
                    eId = eid.orEmpty(),
                    action = action.value,
                    gcnNumber = gcnSequenceNumber.orEmpty(),
                    unitsPerDay = unitsPerDay,
                    customerCourtesyRefillIndicator = customerCourtesyRefillIndicator
                )
            ).onSuccess {
                // For example, ENROLL_MEDICATION sets the script status to ENROLLED and
                // courtesyRefillEnrolled to true; any other action sets the status to ELIGIBLE and
                // courtesyRefillEnrolled to false.
                val enrolled = action == EnrollmentAction.ENROLL_MEDICATION
                courtesyRefillScriptStatus = if (enrolled) EnrollmentStatus.ENROLLED.status else EnrollmentStatus.ELIGIBLE.status
                loadingLiveData.value = false
                successLiveData.value = true
                successState.value = true
                courtesyRefillEnrolled.value = enrolled
            }.onFailure {
                loadingLiveData.value = false
                errorLiveData.value = it
            }
        }
    }

    /** The location access screen gave a location: the nearby stores can be searched now. */
    fun onLocationReceived() = loadNearbyStores()

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * The request needs both a selected pickup store and rxDetails; when either is missing no
     * request is made and the empty state is raised instead.
     */
    fun requestRefill() {
        val store = storeManager.getSelectedPickupStore()

        if (store != null) {
            rxDetails?.let {
                loadingLiveData.setValue(true)
                // The chain is subscribed on the io scheduler and observed on the main thread, so
                // both subscribe callbacks can use setValue.
                val observable = io.reactivex.rxjava3.core.Observable.just(it)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                observable
                    .flatMap(RefillFetcher(store, this))
                    .subscribe({ refillData ->
                        val arguments = RxReviewViewModel.Args.createArguments(refillData, 3, true, "")
                        // For example, type equal to RefillSource.HISTORY.type sends the
                        // "app:form:refill-by-history" page event; an unknown type sends an event
                        // with an empty name.
                        val pageName = when (type) {
                            RefillSource.HISTORY.type -> "app:form:refill-by-history"
                            RefillSource.READY_FOR_REFILL.type -> "app:form:ready-for-refill"
                            else -> ""
                        }

                        // These two extras are added to the bundle returned by createArguments
                        // before the bundle is posted.
                        arguments.putBoolean("isUserPrimary", userPrimary)
                        arguments.putString("type", type)
                        val event = AnalyticsEventFactory.create(pageName)
                        // The analytics event is sent before the navigation bundle is posted, and
                        // loading is cleared only after the bundle is posted.
                        DialogUtils.invokeWith(analyticsTracker, event)

                        refillBundleLiveData.setValue(arguments)
                        loadingLiveData.setValue(false)
                    }, { throwable ->
                        loadingLiveData.setValue(false)
                        errorLiveData.setValue(throwable)
                    })

            }
        }

        // This check runs right after the chain is subscribed, not after the chain finishes; it
        // fires only in the cases where no chain was started.
        if (store == null || rxDetails == null) {
            showEmptyLiveData.setValue(true)
        }
    }

    fun loadNearbyStores() {
        // The location is read only when lastLocation holds a value; if that value is null, the
        // bundle carries null coordinates.
        if (locationProvider.lastLocation.hasValue()) {
            val location = locationProvider.lastLocation.value as Location?
            val bundle = LocalStoreViewModel.createLocationBundle(location?.latitude, location?.longitude, null, false)
            nearbyStoresLiveData.setValue(bundle)
        } else {
            // With no known location, the location access screen gets a bundle with zero latitude
            // and longitude.
            val bundle = LocalStoreViewModel.createLocationBundle(0.0, 0.0, null, false)
            defaultStoresLiveData.setValue(bundle)
        }
    }

    /**
     * Maps the emitted RxDetails to a single RefillData. The prescription values come from the
     * model's fields, and the RxDetails argument is not read.
     */
    internal class RefillFetcher(private val store: Store, private val model: RxDetailsViewModel) :
        io.reactivex.rxjava3.functions.Function<RxDetails, io.reactivex.rxjava3.core.Observable<RefillData>> {

        override fun apply(rxDetails: RxDetails): io.reactivex.rxjava3.core.Observable<RefillData> {
            val storeNumber: String = store.storeNumber.toString()

            // Only the store number is filled in; the other four arguments are empty strings.
            val refillData = StoreDataMappers.createRefillData(storeNumber, "", "", "", "")
            refillData.addPrescription(model.prescriptionId.toString(), model.patientId.toString(), model.patientName)

            return io.reactivex.rxjava3.core.Observable.just(refillData)
        }

    }
}
