package com.eldenex.logic.pharmacy

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.bridge.AepEventForwarder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.refill.RxReviewViewModel
import com.eldenex.logic.rest.service.RAService
import featureflag.FeatureFlagSource
import app.email.DateFormats
import app.pharmacy2.RxDetails2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.auth.interactor.MultiActionInteractor
import app.location.AddressProvider
import location.AddressRepository
import app.mapper.StoreDataMappers
import pharmacy.ElviVioState
import pharmacy.rx.RefillStoreFunction
import pharmacy.rx.RxMyPrescriptionErrorHandler
import pharmacy.rx.RxPrescriptionRepository
import pharmacy.rx.RxReviewConsumer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import app.refill.PickupStoreManager
import app.refill.RefillSource
import app.store.list.StoreEntry
import toolbar.MessageStore
import analytics2.AnalyticsEvent
import app.analytics.bridge.invokeWith

/**
 * ViewModel for the My Prescriptions screen: loads, filters and refills prescriptions.
 */
class RxMyPrescriptionViewModel(
    val rxDataManager: RxPrescriptionRepository,
    locationProvider: AddressRepository,
    val storeManager: PickupStoreManager,
    val restService: RAService,
    val accountManager: AccountManager,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val toolbarStatusStream: MessageStore,
    val analyticsTracker: AepEventForwarder,
    val appConfig: MultiActionInteractor,
    val featureFlags: FeatureFlagSource
) : ViewModel() {

    val locationProvider: AddressProvider = locationProvider

    // ── State ───────────────────────────────────────────────────
    var selectedStore: Store? = null
        // The pickup store that she chose (store locator, review, scanner) when none was handed back to this screen.
        get() = field ?: storeManager.getSelectedPickupStore()
    var pendingRequests = 0
    var isRefreshing = false
    var isEmptyState = false
    var isSelectAll = false
    var isRefillAllowed = false
    var isTransferAllowed = false
    var isPickupAvailable = false
    var isErrorShown = false
    var isSearchVisible = false
    var isFilterActive = false
    var isSortedAscending = false

    // ── Data collections ─────────────────────────────────────────
    var prescriptions: List<ElviVioState>? = null
    var offset = 0
    var selectedIds: ArrayList<ElviVio>? = null
    var historyList: List<ElviVio>? = null

    // ── Observables ──────────────────────────────────────────────
    val loadingState = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()
    val refillEnabled = MutableLiveData<Boolean>()
    val transferEnabled = MutableLiveData<Boolean>()
    val refreshingState = MutableLiveData<Boolean>()
    val prescriptionsLiveData = MutableLiveData<List<ElviVioState>>()
    val historyLiveData = MutableLiveData<List<ElviVio>>()
    val filteredPrescriptionsLiveData = MutableLiveData<List<ElviVioState>>()
    val itemsLiveData = MutableLiveData<List<RxDetails2>>()
    val pickupStateLiveData = MutableLiveData<StoreEntry>()
    val navigationLiveData = MutableLiveData<Bundle>()
    val transferNavLiveData = MutableLiveData<Bundle>()
    val refillNavLiveData = MutableLiveData<Bundle>()
    val badgeCountLiveData = MutableLiveData<Int>()
    val sceneIndexLiveData = MutableLiveData<Int>()

    /** Emitted when prescription loading encounters an error. */
    val errorLiveData = MutableLiveData<Throwable>()

    /** Set once a load or refill request has completed. */
    val completedLiveData = MutableLiveData<Boolean>()

    /** Alias for [completedLiveData]. */
    val completionLiveData get() = completedLiveData

    var searchQuery: String = ""

    /** The history tab is the open one (with [isRefillAllowed] and [isPickupAvailable], one at most is set). */
    var isHistoryMode = false

    /** The screen was opened from a care reminder (argument IS_FROM_CARE_REMINDER). */
    var isFromCareReminder = false

    /** A transfer result is awaited, so resuming does not reload the list. */
    var isWaitingForResult = false

    /**
     * What the screen waits for from the session: the auto-refill enrolment results (each acted
     * on once), and whether the signed-in session the lists are loaded for is there.
     */
    inner class SessionState {
        val enrollmentResult = MutableLiveData<app.account2.ConsumableEvent<String>>()
        val workflowLoaded: Boolean get() = accountManager.isLoggedIn()
    }

    val sessionState = SessionState()

    /** Keeps the prescriptions that can be refilled now. */
    val refillTransformer = io.reactivex.rxjava3.core.ObservableTransformer<List<ElviVioState>, List<ElviVioState>> { upstream ->
        upstream.map { list -> list.filter { it.history.readyToRefill } }
    }

    /** Keeps the prescriptions that are ready for pickup. */
    val pickupTransformer = io.reactivex.rxjava3.core.ObservableTransformer<List<ElviVioState>, List<ElviVioState>> { upstream ->
        upstream.map { list -> list.filter { it.history.isReadyForPickup } }
    }

    /** Shows a locally filtered part of the loaded list, as a fetched list is shown. */
    fun applyFilter(filtered: List<ElviVioState>) = setPrescriptions(filtered)

    /** The refill tab: the prescriptions that the data marks ready to refill. */
    fun loadRefillPrescriptions() = loadStates { list -> setPrescriptions(list.filter { it.history.readyToRefill }) }

    /** The history tab: the whole list, each entry a history card. */
    fun loadHistoryPrescriptions() = loadStates { setPrescriptions(it) }

    /** The pickup tab: the history entries that are ready for pickup, grouped by store on screen. */
    fun loadPickupPrescriptions() = loadStates { filterSelectedHistory() }

    /**
     * Hands the loaded list on; without one, fetches it (RxHistoriesMapper keeps both lists and
     * posts the badge counts). A failed fetch ends the loading and shows the error.
     */
    private fun loadStates(onLoaded: (List<ElviVioState>) -> Unit) {
        val cached = prescriptions
        if (cached != null) {
            onLoaded(cached)
            return
        }
        pendingActions.add(
            rxDataManager.loadPrescriptions(offset, selectedIds, isFilterActive, isSortedAscending)
                .take(1L)
                .subscribeOn(ioScheduler)
                .map(pharmacy.rx.RxHistoriesMapper(this))
                .observeOn(mainScheduler)
                .subscribe({ onLoaded(it) }, { error ->
                    completedLiveData.setValue(true)
                    errorLiveData.setValue(error)
                })
        )
    }

    /** Store lookups of the pickup cards answered so far (StoreLookupTask counts them). */
    @Volatile
    var pendingStoreCount = 0

    val eventTracker = StringBuilder()

    val pendingActions = CompositeDisposable()

    // ── Public actions ──────────────────────────────────────────
    /**
     * Builds refill data for the given prescriptions and emits the refill review
     * arguments, looking up the pharmacy store first when none is selected.
     */
    fun submitRefill(prescriptions: ArrayList<ElviVio>, source: RefillSource) {
        // The store is read once into a local so the choice of pharmacy number below uses one
        // consistent value.
        val currentStore = selectedStore
        // With no selected store, the first prescription's store id becomes the pharmacy, so an
        // empty list throws here.
        val refillData = StoreDataMappers.createRefillData(
            if (currentStore == null) prescriptions[0].storeId.toString()
            else currentStore.storeNumber.toString(),
            "", "", "", ""
        )
        for (history in prescriptions) {
            refillData.addPrescription(
                history.rxNumber.toString(),
                history.storeId.toString(),
                history.lastRefillDate?.let { DateFormats.formatDateIso(it) }
            )
        }
        // This re-reads the property, not the local, so a store set meanwhile takes this branch.
        if (selectedStore != null) {
            completedLiveData.setValue(true)
            refillNavLiveData.setValue(RxReviewViewModel.Args.createArguments(refillData, 0, true, source.type))
        } else {
            // The value passed as the store number to createRefillData is read back here and used
            // to look up that store.
            val pharmacyNumber = refillData.pharmacyName
            // If it is null, nothing is emitted and the refill silently does nothing.
            if (pharmacyNumber != null) {
                // The store lookup runs on the IO scheduler; the consumer and error handler
                // receive results on the main scheduler.
                storeManager.getStoreByNumber(pharmacyNumber)
                    .flatMap(RefillStoreFunction(this, refillData))
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(RxReviewConsumer(this, source), RxMyPrescriptionErrorHandler(this))
            }
        }
    }

    /**
     * Filters the history list to only items ready for pickup.
     * Updates [historyLiveData] — no network call.
     */
    fun filterSelectedHistory() {
        // Without loaded history there is nothing to filter and no value is emitted.
        val all = historyList ?: return
        historyLiveData.setValue(all.filter { it.isReadyForPickup })
    }

    /** Filters the current prescription list to only refill-eligible items. */
    fun filterSelectedPrescriptions() {
        // Before any load completes this returns without emitting, so the list view keeps its
        // previous state.
        val all = prescriptions ?: return
        setPrescriptions(all.filter { it.history.readyToRefill })
    }

    /**
     * Loads prescriptions into the list LiveData: returns cached data if available,
     * otherwise fetches from the repository; success and error both emit
     * [completedLiveData], and an error is also emitted on [errorLiveData].
     */
    fun loadPrescriptions() {
        // A non-null cache is re-emitted as-is; offset, selectedIds and the filter flags are not
        // re-applied.
        val cached = prescriptions
        if (cached != null) {
            setPrescriptions(cached)
        } else {
            // take(1) stops after the first emitted list, so later repository updates are not
            // observed here.
            rxDataManager.loadPrescriptions(
                offset,
                selectedIds,
                isFilterActive,
                isSortedAscending
            ).take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HistoryMapper)
                .subscribe(object : Consumer<List<ElviVioState>> {
                    override fun accept(value: List<ElviVioState>) {
                        // The fetched list is only cached, not pushed to prescriptionsLiveData; a
                        // further call is needed to display it.
                        prescriptions = value
                        completedLiveData.setValue(true)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(value: Throwable) {
                        // Mark completion, then surface the error.
                        completedLiveData.setValue(true)
                        // Completion is signalled before the error so observers stop loading
                        // before showing it.
                        errorLiveData.setValue(value)
                    }
                })
        }
    }

    /**
     * Wraps each history entry in its own state object, keeping order and size.
     */
    object HistoryMapper : Function<List<ElviVio>, List<ElviVioState>> {
        override fun apply(histories: List<ElviVio>): List<ElviVioState> {
            return histories.map { ElviVioState(it) }
        }
    }

    /** Fires a mode-change analytics event (history mode or refill mode). */
    fun trackModeEvent(mode: String?) {
        // Any mode other than these two strings, including null, sends no event.
        if (mode == "historymode") {
            val eventMap = hashMapOf<String, Any?>("event134" to 1)
            val varMap = hashMapOf("eVar90" to "history")
            analyticsTracker.invokeWith(
                AnalyticsEvent(
                    "prescriptiontype",
                    varMap,
                    eventMap
                )
            )
        } else if (mode == "refillmode") {
            val eventMap = hashMapOf<String, Any?>("event134" to 1)
            val varMap = hashMapOf("eVar90" to "ready for refill")
            analyticsTracker.invokeWith(
                AnalyticsEvent(
                    "prescriptiontype",
                    varMap,
                    eventMap
                )
            )
        }
    }

    companion object {
        /**
         * Counts the request, clears the favorite and pickup flags of the given stores
         * and emits one [StoreEntry] holding the last of them.
         */
        fun resetStoreSelection(viewModel: RxMyPrescriptionViewModel, stores: ArrayList<Store>?) {
            // Locking on the view model keeps the counter increment and the entry emission from
            // interleaving between threads.
            synchronized(viewModel) {
                viewModel.pendingRequests++
                if (stores != null) {
                    // A single entry is reused, so after the loop it holds only the last store; an
                    // empty list still emits an entry with no store.
                    val entry = StoreEntry()
                    for (store in stores) {
                        entry.store = store
                        entry.isOpen = false
                        // Every store in the list is cleared, not just the one left in the entry.
                        store.isFavorite = false
                        entry.hasOffers = true
                        store.isStoreSelectedForPickup = false
                    }
                    viewModel.pickupStateLiveData.setValue(entry)
                }
            }
        }
    }

    /** Updates the prescriptions [LiveData]. */
    @JvmName("postPrescriptions")
    fun setPrescriptions(prescriptions: List<ElviVioState>) {
        prescriptionsLiveData.setValue(prescriptions)
    }
}
