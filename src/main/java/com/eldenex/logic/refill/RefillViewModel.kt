package com.eldenex.logic.refill

import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.core.AppInfo
import app.core.EventRelay
import app.logging.EventSink
import app.mapper.StoreDataMappers
import app.refill.BarcodeParser
import app.refill.PickupStoreManager
import app.refill.RefillErrorConsumer2
import app.refill.RefillPickupFunction
import app.refill.setDisabledTabScannedPrescription
import app.refill.setDisabledTabScannedPrescriptionTrue
import app.remote.AppSessionManager
import com.eldenex.core.refill.RefillData
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.rest.service.RAMobileServices
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import location.AddressRepository
import reporting.logAnalyticsEvent
import retrofit2.HttpException
import tracking.sendError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Refill by scanning Rx labels: collects the scanned labels for the pickup store (at most
 * [MAX_SCANS]), sends each one through the pickup-slot lookup, and raises the events the scan
 * screen turns into dialogs, snackbars and navigation. The names the consumers post to and the
 * names the screen observes are the same LiveData.
 */
class RefillViewModel(
    val services: RAMobileServices,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val locationRepository: AddressRepository,
    val storeManager: PickupStoreManager,
    val accountManager: AccountManager,
    val analytics: EventSink,
    val appSessionManager: AppSessionManager,
    val appInfo: AppInfo,
    val dataStore: DataStore<Preferences>,
    val globalEvents: EventRelay<NavigationTarget>,
    val aepAnalytics: AepEventForwarder,
) : BaseViewModel() {

    /** The caches and the fingerprint credential that leaving the pharmacy (a sign-out) clears; the graph sets both. */
    lateinit var syncManager: onboarding.LocalDataCache
    lateinit var fingerprintManager: app.auth2.FingerprintCredentialStore

    /** Scanned labels keyed by barcode, in scan order. */
    val scannedRefills = LinkedHashMap<String, RefillData?>()

    /** The pickup store; starts as the user's selected pickup store. */
    var store = storeManager.getSelectedPickupStore()

    /** A scanned barcode waiting for a store, a sign-in or the slot lookup. */
    var barcode: String? = null

    /** Pickup date of the last scanned label; the receipt screen shows it. */
    var dateOfBirth: Calendar? = null

    /** The prescriptions of the last refill request, handed to the receipt. */
    var prescriptions: List<RefillPrescription>? = null

    val isLoading = MutableLiveData<Boolean>()
    val loading = isLoading
    val errorAlert = MutableLiveData<Throwable>()
    val scanErrorEvent = errorAlert
    val errorEvent = errorAlert
    val selectedStore = liveDataOf(store)
    val storeEvent = selectedStore
    val restartScan = MutableLiveData<Any>()
    val refillErrorEvent = restartScan
    val resetScanner = MutableLiveData<Boolean>()
    val refreshScannedTab = MutableLiveData<Boolean>()
    val openStoreGraph = MutableLiveData<Bundle>()
    val bundleEvent = openStoreGraph
    val openPasswordLink = MutableLiveData<Boolean>()
    val openPharmacyRegistration = MutableLiveData<Bundle>()
    val signUpBundleEvent = openPharmacyRegistration
    val openPrescriptions = MutableLiveData<Bundle>()
    val openReceipt = MutableLiveData<Bundle>()
    val navigationEvent = openReceipt
    val openAuthentication = MutableLiveData<Bundle>()
    val retryEvent = openAuthentication
    val limitExceeded = MutableLiveData<Boolean>()
    val alreadyScanned = MutableLiveData<Boolean>()
    val invalidBarcode = MutableLiveData<Boolean>()
    val incorrectStore = MutableLiveData<Boolean>()
    val emptyScanList = MutableLiveData<Boolean>()
    val scanCount = MutableLiveData<String?>()
    val invalidStore = MutableLiveData<String?>()
    val scanMessageEvent = invalidStore
    val dialogError = MutableLiveData<Throwable>()
    val barcodeErrorEvent = dialogError
    val silentError = MutableLiveData<Throwable>()

    /**
     * Handles one scanned label: a barcode that is no label, a label already in the list or one past the limit is refused; a
     * user who is not signed in, not enrolled in the pharmacy or without a pharmacy session is sent
     * there first, with the label kept for later; otherwise the label is loaded.
     */
    fun handleScan(scanned: String) {
        when {
            !BarcodeParser.isValidBarcode(scanned) -> invalidBarcode.value = true
            scannedRefills.containsKey(scanned) -> alreadyScanned.value = true
            scannedRefills.size >= MAX_SCANS -> limitExceeded.value = true
            else -> {
                barcode = scanned
                when {
                    !accountManager.isLoggedIn() -> openAuthentication.value = Bundle()
                    !accountManager.isPharmacyEnrolled() -> openPharmacyRegistration.value = Bundle()
                    !accountManager.pharmacyLoggedIn -> openPasswordLink.value = true
                    else -> loadRefill(scanned)
                }
            }
        }
    }

    /** Adds the label for the pickup store, or asks for a store first when there is none. */
    fun loadRefill(scanned: String) {
        val pickupStore = store
        if (pickupStore == null) {
            barcode = scanned
            fetchStores(false)
            return
        }
        isLoading.value = true
        PickupStoreManager.toRefillObservable(pickupStore)
            .flatMap(RefillPickupFunction(this, scanned))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(Consumer { count ->
                isLoading.value = false
                scanCount.value = count
                refreshScannedTab.value = true
            }, RefillErrorConsumer2(this))
    }

    /** Opens the store locator to pick the pickup store. */
    fun fetchStores(isChangePickup: Boolean) {
        openStoreGraph.value = Bundle().apply { putBoolean("EXTRA_IS_CHANGE_PICKUP", isChangePickup) }
    }

    /** True goes back to scanning; false leaves this store and opens the store locator. */
    fun setRefillEnabled(enabled: Boolean) {
        if (enabled) {
            restartScan.value = true
        } else {
            fetchStores(true)
        }
    }

    fun enableScannedTab() {
        viewModelScope.launch { setDisabledTabScannedPrescriptionTrue(this@RefillViewModel) }
    }

    fun disableScannedTab() {
        viewModelScope.launch { setDisabledTabScannedPrescription(this@RefillViewModel) }
    }

    /**
     * An expired or refused session (HTTP 401 or 403) sends the user to sign in again, keeping the
     * scanned labels; returns whether the error was handled here.
     */
    fun handleHttpError(throwable: Throwable): Boolean {
        if (throwable is HttpException && (throwable.code() == 401 || throwable.code() == 403)) {
            openAuthentication.value = Bundle()
            return true
        }
        return false
    }

    /** Reports a refill message shown to the user as a form error of the scan page. */
    fun handleHttpError(message: String) {
        logAnalyticsEvent(analytics, sendError(PAGE_NAME, Exception(message)))
    }

    private fun <T> liveDataOf(@Suppress("UNUSED_PARAMETER") sample: T?) = MutableLiveData<T?>()

    companion object {
        const val MAX_SCANS = 9
        private const val PAGE_NAME = "app:form:refill-by-scan"

        /**
         * Stores the scanned label as a refill of the slot's store: the Rx section of the label as
         * drugName and its store prefix as rxNumber, picked up at the slot's date and time (as the
         * review of a typed number sends them); the receipt shows that date and time (in refill mode
         * four hours after the slot's calendar). Emits the new number of scanned labels.
         */
        @JvmStatic
        fun addScannedRefill(
            viewModel: RefillViewModel,
            slot: RefillSlot,
            barcode: String,
            prefix: String,
            storeId: String,
        ): Observable<String> {
            val refill = StoreDataMappers.createRefillData(storeId, slot.selectedDate, slot.selectedApiTime, "", "")
            refill.addPrescription(BarcodeParser.getStoreSection(barcode), prefix, null)
            viewModel.scannedRefills[barcode] = refill
            viewModel.dateOfBirth = slot.selectedCalendar?.let { Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-ddHHmm", Locale.US).parse(slot.selectedDate + slot.selectedApiTime)!! } }
            viewModel.barcode = null
            return Observable.just(viewModel.scannedRefills.size.toString())
        }
    }
}
