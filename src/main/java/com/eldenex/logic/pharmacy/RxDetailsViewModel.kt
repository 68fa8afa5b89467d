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

/**
 * Loads refill data for one prescription and publishes the refill bundle, the nearby or default
 * store query, and errors through LiveData.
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

    private val locationProvider: AddressProvider = addressProvider

    /**
     * These stay 0 until the caller sets them. RefillFetcher sends them as strings, so an unset id
     * goes out as "0".
     */
    var patientId = 0L
    var prescriptionId = 0L
    var rxName: String? = null
    var patientName: String? = null
    var rxDetails: RxDetails? = null
    var showRefillButton = false
    var userPrimary: Boolean = false
    var showSummary: Boolean = false
    var type: String? = ""
    var selectedTab: Int? = 0
    var searchText: String? = ""
    var storeAddress: String? = ""
    var storePhone: String? = ""
    var storeHours: String? = ""
    var storeCity: String? = ""
    var storeState: String? = ""

    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState = loadingLiveData
    val rxDetailsLiveData = MutableLiveData<RxDetails>()
    val refillBundleLiveData = MutableLiveData<Bundle>()
    val nearbyStoresLiveData = MutableLiveData<Bundle>()
    val defaultStoresLiveData = MutableLiveData<Bundle>()
    val showEmptyLiveData = MutableLiveData<Boolean>()
    val locationLiveData = MutableLiveData<RxDetailsWrapper>()
    val errorLiveData = MutableLiveData<Throwable>()
    val errorState = errorLiveData
    val enrollmentFlag = featureFlagProvider.observeFlag(FeatureFlag.ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT)

    val successLiveData = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Boolean>()

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun requestRefill() {
        // The pickup store is read once per call, so the refill and the empty check below both use
        // the same value.
        val store = storeManager.getSelectedPickupStore()

        if (store != null) {
            loadingLiveData.setValue(true)
            rxDetails?.let {
                val observable = io.reactivex.rxjava3.core.Observable.just(it)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                observable
                    .flatMap(RefillFetcher(store, this))
                    .subscribe({ refillData ->
                        val arguments = RxReviewViewModel.Args.createArguments(refillData, 3, true, "")
                        // Only the history and ready-for-refill sources get a page name. Any other
                        // type, including null, sends the event with an empty name.
                        val pageName = when (type) {
                            RefillSource.HISTORY.type -> "app:form:refill-by-history"
                            RefillSource.READY_FOR_REFILL.type -> "app:form:ready-for-refill"
                            else -> ""
                        }

                        // These keys are added after createArguments, so they take precedence over
                        // any keys of the same name it sets.
                        arguments.putBoolean("isUserPrimary", userPrimary)
                        arguments.putString("type", type)
                        val event = AnalyticsEventFactory.create(pageName)
                        DialogUtils.invokeWith(analyticsTracker, event)

                        refillBundleLiveData.setValue(arguments)
                        loadingLiveData.setValue(false)
                    }, { throwable ->
                        errorLiveData.setValue(throwable)
                    })

            }
        }

        // This runs synchronously after the refill stream is started, whether or not it succeeds.
        // It reports only a missing store or missing details, never a refill failure.
        if (store == null || rxDetails == null) {
            showEmptyLiveData.setValue(true)
        }
    }

    fun loadNearbyStores() {
        if (locationProvider.lastLocation.hasValue()) {
            // The cast is to a nullable type, so a null stored location passes null coordinates
            // instead of throwing.
            val location = locationProvider.lastLocation.value as Location?
            val bundle = LocalStoreViewModel.createLocationBundle(location?.latitude, location?.longitude, null, false)
            nearbyStoresLiveData.setValue(bundle)
        } else {
            // With no known location, 0.0/0.0 is sent on a different LiveData, which lets
            // observers tell the default query from a real nearby search.
            val bundle = LocalStoreViewModel.createLocationBundle(0.0, 0.0, null, false)
            defaultStoresLiveData.setValue(bundle)
        }
    }

    /**
     * Builds single-prescription refill data for the given store. The prescription id, patient id
     * and patient name are read from the model when the stream emits, not when the fetcher is
     * created. The other four fields are passed as empty strings.
     */
    internal class RefillFetcher(private val store: Store, private val model: RxDetailsViewModel) :
        io.reactivex.rxjava3.functions.Function<RxDetails, io.reactivex.rxjava3.core.Observable<RefillData>> {

        override fun apply(rxDetails: RxDetails): io.reactivex.rxjava3.core.Observable<RefillData> {
            val storeNumber: String = store.storeNumber.toString()

            val refillData = StoreDataMappers.createRefillData(storeNumber, "", "", "", "")
            refillData.addPrescription(model.prescriptionId.toString(), model.patientId.toString(), model.patientName)

            return io.reactivex.rxjava3.core.Observable.just(refillData)
        }

    }
}
