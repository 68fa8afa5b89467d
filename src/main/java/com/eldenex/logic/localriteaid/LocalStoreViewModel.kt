/*
 * Backs a store-finder screen. It turns a store number, a typed place or a latitude/longitude pair
 * into an RAService request, sorts the reply by distance and publishes it through LiveData for the
 * UI to observe. handleSearchResult and handleStoreNumberResult set the query, clear wrappedStores
 * and call refreshStores, which starts loadStores when no list is held and otherwise redraws the
 * held list. onStoresLoaded retries an empty place search at the next SearchRadius until none is
 * left. bindStores then wraps each Store in a StoreEntry, marks favourites and the pickup store,
 * and resets the radius. The companion builds launch Bundles, and the remaining methods send
 * analytics events.
 */
package com.eldenex.logic.localriteaid

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import util.eventsOf
import crash.CrashLogger
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAService
import app.store.list.MapLocation
import app.store.list.ShowStores
import app.store.list.StoreEntry
import app.store.list.StoreSetResult
import app.localstore2.DistanceAscComparator
import app.localstore2.FavoriteStoreErrorConsumer
import app.localstore2.LocalStoreResultHandler
import app.signup.AuthEventHandler
import account.auth.AuthIntent
import app.localstore2.DistanceComparator
import app.localstore2.LocalStoreErrorHandler
import app.localstore2.LocalStoreFailureHandler
import app.localstore2.LocalStoreSuccessHandler
import app.localstore2.NonEmptyStoreListMapper
import app.localstore2.SearchRadius
import app.localstore2.StoreDistanceComparator
import app.localstore2.StoreListMapper
import app.localstore2.StoreResponseFlattener
import app.localstore2.StoreSelectionListener
import app.location.AddressProvider
import app.account2.AccountManager
import app.refill.JustStoresFunction
import app.refill.PickupStoreManager
import retrofit2.HttpException
import app.core.DebugLog
import app.analytics.bridge.AepEventForwarder
import signup.SignupFlow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics2.AnalyticsEvent
import toolbar.MessageStore

/**
 * The constructor argument addressProvider is re-exposed as a property below; the other
 * dependencies become properties directly.
 */
class LocalStoreViewModel(
    addressProvider: AddressProvider,
    val raService: RAService,
    val storeManager: PickupStoreManager,
    val accountManager: AccountManager,
    val toolbarStatusStream: MessageStore,
    val signupHandler: SignupFlow,
    val analytics: AepEventForwarder
) : BaseViewModel() {

    val addressProvider: AddressProvider = addressProvider
    var placeName: String? = null
    var favoritesOnly: Boolean = false
    /**
     * Read once at construction, when favoritesOnly still holds its initializer false, so later
     * changes to favoritesOnly do not reach it.
     */
    val initialFavoritesOnly: Boolean = favoritesOnly
    /**
     * Store numbers that bindStores marks as favourite; setStoreFavorite keeps it in step with
     * taps, and being a set it ignores a duplicate add.
     */
    val favoriteStoreNumbers: MutableSet<Int> = HashSet()
    /**
     * Starts at FIVE and is reset to FIVE by bindStores and by the error path, so every new search
     * begins at the smallest radius and widens from there.
     */
    var searchRadius: SearchRadius = SearchRadius.FIVE
    /**
     * Used only when neither storeNumber nor placeName is set, so the zero defaults are sent as-is
     * if no location was stored first.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    /**
     * Null means no list is held yet, which makes refreshStores run a network search; an empty
     * list means a search ran and found nothing.
     */
    var wrappedStores: ArrayList<StoreEntry>? = null
    val disposables = CompositeDisposable()
    var storeNumber: String? = null
    var useCoreApi: Boolean = false
    var isInitialLoad: Boolean = true
    var storeLoading: Boolean = false
    val debugLog = DebugLog()
    /** How many searches [loadStores] has started; the latest one's number is the count. */
    private var searches = 0

    // Live data flows
    val trackingEvents: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val selectedStore: MutableLiveData<StoreEntry> = MutableLiveData()
    val showStores: MutableLiveData<ShowStores> = MutableLiveData()
    val mapLocation: MutableLiveData<MapLocation> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    val loadingVisible: MutableLiveData<Boolean> = MutableLiveData()
    val placeNameLive: MutableLiveData<String> = MutableLiveData()
    val noStoresFound: MutableLiveData<Boolean> = MutableLiveData()
    val loadingComplete: MutableLiveData<Boolean> = MutableLiveData()
    val showList: MutableLiveData<Boolean> = MutableLiveData()
    val favoriteChanged: MutableLiveData<Boolean> = MutableLiveData()
    val dataChanged: MutableLiveData<Boolean> = MutableLiveData()
    val showMap: MutableLiveData<Boolean> = MutableLiveData()
    val noStoreNumberError: MutableLiveData<Int> = MutableLiveData()
    val pickupStore: MutableLiveData<Store> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Same object as isLoading, so a value set on either is seen by observers of both; the same
     * holds for the other *Live aliases below.
     */
    val loading: MutableLiveData<Boolean> = isLoading
    val storeSetResult: MutableLiveData<StoreSetResult> = MutableLiveData()
    val pickupSelected: MutableLiveData<Boolean> = MutableLiveData()
    val pickupSelectedLive: MutableLiveData<Boolean> = pickupSelected
    val errorThrowable: MutableLiveData<Throwable> = MutableLiveData()
    val errorThrowableLive: MutableLiveData<Throwable> = errorThrowable
    val errorResId: MutableLiveData<Int> = MutableLiveData()
    val errorResIdLive: MutableLiveData<Int> = errorResId
    val storeDetailsOpen: MutableLiveData<Boolean> = MutableLiveData()
    val storeEntryToToggle: MutableLiveData<StoreEntry> = MutableLiveData()
    /**
     * Receives `this` while the view model is still being constructed, so it must not read fields
     * declared after it during its own construction.
     */
    val storeSelectionListener: StoreSelectionListener = StoreSelectionListener(this)

    /**
     * Loads stores — either by store number, place name, or lat/lng.
     *
     * When [useCoreApi] is true, uses the Core API; otherwise falls back to legacy.
     */
    fun loadStores(store: Store?) {
        // Marks the search as in progress; bindStores or the error branches clear it again.
        if (isLoading.value == null || isLoading.value == false) {
            isLoading.value = true
        }

        // A store number wins over a place name, because isSearchByStoreNumber is checked first;
        // the two handle* methods clear the other field so only one is set.
        val storeFlow = if (isSearchByStoreNumber()) {
            if (useCoreApi) {
                // Asks for the given store number, then sorts the matches by distance before
                // emitting them as a single list.
                raService.fetchCoreStores(
                    storeNumber, false, 50, 1, null, null, null
                ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .flatMap(StoreListMapper)
                    .toSortedList(DistanceComparator)
                    .toObservable()
            } else {
                raService.fetchStores(
                    storeNumber, false, 50, 1, null, null, null
                ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .flatMap(NonEmptyStoreListMapper)
                    .toSortedList(DistanceAscComparator)
                    .toObservable()
            }
        } else {
            // Matches only when the whole place name is digits, so "90210" matches but "90210 Elm"
            // does not.
            val numberRegex = Regex("\\d+")
            val placeNameValue = placeName

            val observable = when {
                // A blank place name falls through to the latitude/longitude search, just as a
                // null one does.
                placeNameValue != null && "" != placeNameValue -> {
                    debugLog.println("fetching stores for placeName $placeName")
                    // In every branch the search sends the current searchRadius.radius and 20,
                    // with the place name and no coordinates.
                    if (numberRegex.matches(placeNameValue)) {
                        if (useCoreApi) {
                            raService.fetchCoreStores(
                                null, false, searchRadius.radius, 20, null, null, placeName
                            )
                        } else {
                            raService.fetchStores(
                                null, false, searchRadius.radius, 20, null, null, placeName
                            )
                        }
                    } else {
                        if (useCoreApi) {
                            raService.fetchCoreStores(
                                null, false, searchRadius.radius, 20, null, null, placeName
                            )
                        } else {
                            // After the first load, leading digits are stripped from the place name
                            val cleanedName = if (!isInitialLoad) {
                                // Only the leading run of digits goes: "12 Main St" becomes " Main
                                // St", and an unchanged name passes through.
                                placeName?.let { Regex("^[0-9]+").replace(it, "") }
                            } else {
                                placeNameValue
                            }
                            // Overwrites the field, so a later widened-radius retry reuses the
                            // cleaned name instead of the original text.
                            placeName = cleanedName
                            raService.fetchStores(
                                null, false, searchRadius.radius, 20, null, null, placeName
                            )
                        }
                    }
                }
                else -> {
                    // Sends the stored coordinates and no place name; with nothing set these are
                    // the 0.0 defaults.
                    debugLog.println("fetching stores for lat, long $latitude, $longitude")
                    if (useCoreApi) {
                        raService.fetchCoreStores(
                            null, false, searchRadius.radius, 20, latitude, longitude, null
                        )
                    } else {
                        raService.fetchStores(
                            null, false, searchRadius.radius, 20, latitude, longitude, null
                        )
                    }
                }
            }

            // The reply is switched to the main thread before flattening and sorting. On failure
            // LocalStoreErrorHandler runs through doOnError, and the error consumer in the
            // subscribe below runs as well.
            observable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(StoreResponseFlattener)
                .toSortedList(StoreDistanceComparator)
                .toObservable()
                .doOnError(LocalStoreErrorHandler(this))
        }

        // Results are delivered on the thread from sx.b_2.a(). The LiveData .value setters below
        // expect that thread, because setValue must run on the main thread.
        // Only the latest search's reply counts: one that a newer search has replaced (she searched again, or a reply of
        // an earlier place came late) is dropped, so it neither shows its stores nor widens the new search's place.
        val search = ++searches
        // The subscription is not added to disposables, so the stale-search check is what keeps an
        // outdated reply from changing state.
        storeFlow.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ storeList ->
            if (search != searches) return@subscribe
            // Hands the sorted list to onStoresLoaded, which may widen the radius and start
            // another search that takes a new number.
            onStoresLoaded(storeList, store)
        }, { throwable ->
            if (search != searches) return@subscribe
            CrashLogger.logError("fetch_stores", throwable)
            // Resets before the error is classified, so the next search starts from the smallest
            // radius again.
            searchRadius = SearchRadius.FIVE

            when (throwable) {
                is HttpException -> {
                    val errorCode = throwable.code()
                    // These status codes are treated as "nothing found" and get a specific
                    // message; any other HTTP code or exception only clears loading and flags
                    // noStoresFound.
                    if (errorCode == 404 || errorCode == 403 || errorCode == 400
                        || errorCode == 500 || errorCode == 410 || errorCode == 409
                    ) {
                        // Picks the message by the kind of search: the store-number text for a
                        // number search, the zip text otherwise.
                        val errorMsg = if (isSearchByStoreNumber()) {
                            R.string.locator_error_no_store_num
                        } else {
                            R.string.locator_error_no_zip
                        }
                        noStoresFound.value = true
                        if (isSearchByStoreNumber()) {
                            // A store-number failure is reported through noStoreNumberError, and
                            // this branch does not set isLoading to false.
                            noStoreNumberError.value = errorMsg
                        } else {
                            isLoading.value = false
                            errorResId.value = errorMsg
                        }
                        return@subscribe
                    } else {
                        isLoading.value = false
                        noStoresFound.value = true
                    }
                }
                else -> {
                    isLoading.value = false
                    noStoresFound.value = true
                }
            }
        })
    }

    /**
     * Re-reads the favourite stores in the background; the success handler gets the onError flag
     * and the callback, with a no-op used when callback is null.
     */
    fun reloadStores(callback: (() -> Unit)? = null, onError: Boolean = false) {
        storeManager.getFavoriteStores()
            .flatMap<List<Store?>>(JustStoresFunction.instance)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LocalStoreSuccessHandler(this, onError, callback ?: {}), LocalStoreFailureHandler(this, onError))
    }

    /**
     * Rebuilds a plain Store list from the held entries, skipping entries without a store; it
     * returns an empty list when nothing is held.
     */
    fun collectStores(): ArrayList<Store> {
        val result = ArrayList<Store>()
        val entries = wrappedStores
        if (entries != null) {
            for (entry in entries) {
                val s = entry.store
                if (s != null) {
                    result.add(s)
                }
            }
        }
        return result
    }

    /**
     * With a held list this redraws it locally via onStoresLoaded and refreshes favourites in the
     * background; without one it starts a new network search.
     */
    fun refreshStores() {
        try {
            // Shows the loader only when storeLoading is set; isLoading is driven separately by
            // loadStores and bindStores.
            loadingVisible.value = storeLoading
            val store = storeManager.getSelectedPickupStore()
            if (wrappedStores == null) {
                loadStores(store)
            } else {
                reloadStores({}, true)
                onStoresLoaded(collectStores(), store)
            }
        } catch (e: Exception) {
            isLoading.value = false
            CrashLogger.logError("fetch_stores", e)
            e.printStackTrace()
        }
        // Set even when loadStores has only just started an asynchronous request, so it means the
        // refresh call returned, not that stores arrived.
        loadingComplete.value = true
    }

    fun isSearchByStoreNumber(): Boolean {
        val storeNum = storeNumber
        // Null and "" both count as no store number.
        return storeNum != null && "" != storeNum
    }

    /**
     * Changes only entries already held in wrappedStores, so a store not in the current list is
     * not added to favoriteStoreNumbers here.
     */
    fun setStoreFavorite(storeNumber: Int, isFavorite: Boolean) {
        val entries = wrappedStores
        if (entries != null) {
            for (entry in entries) {
                val entryStore = entry.store
                if (entryStore != null && entryStore.storeNumber == storeNumber) {
                    entryStore.isFavorite = isFavorite
                    favoriteChanged.value = true
                    val favSet = favoriteStoreNumbers
                    if (isFavorite) {
                        val sn = entry.store?.storeNumber
                        // The entry's store was just checked to be non-null, so the !! cannot fail
                        // here.
                        favSet.add(sn!!)
                    }
                    // Removal happens only when the number is present and the store is no longer a
                    // favourite, leaving the set unchanged for a repeated un-favourite.
                    if (favSet.contains(entry.store?.storeNumber)) {
                        if (!isFavorite) {
                            val sn = entry.store?.storeNumber
                            favSet.remove(sn)
                        }
                    }
                }
            }
        }
    }

    /**
     * A place or location search that returned null or nothing is retried once per larger radius.
     * For example, an empty reply at FIVE moves to FIVE.next() and calls refreshStores, which
     * searches again because wrappedStores is still null.
     */
    fun onStoresLoaded(stores: List<Store>?, store: Store?) {
        if (!isSearchByStoreNumber() && stores.isNullOrEmpty()) {
            if (searchRadius.next() != null) {
                searchRadius = searchRadius.next()!!
                refreshStores()
                return
            }
            // Reached when no larger radius exists: the empty result is bound so the list shows no
            // stores.
            bindStores(stores, store)
            isInitialLoad = true
            return
        }
        bindStores(stores, store)
        isInitialLoad = true
    }

    fun handleStoreNumberResult(result: String) {
        debugLog.println("onStoreNumberResult $result")
        storeNumber = result
        placeName = null
        wrappedStores = null
        refreshStores()
    }

    /**
     * The selected pickup store decides isStoreSelectedForPickup by matching store number. Each
     * store is passed to storeManager.updateStore both before and after its flags are set.
     */
    fun bindStores(stores: List<Store>?, store: Store?) {
        searchRadius = SearchRadius.FIVE
        val entries = ArrayList<StoreEntry>()
        if (stores != null) {
            for (nextStore in stores) {
                storeManager.updateStore(nextStore)
                val storeNum = nextStore.storeNumber
                // A store counts as a favourite only if its number was recorded in
                // favoriteStoreNumbers, so favourites marked in the reply itself are overwritten.
                val isFav = favoriteStoreNumbers.contains(storeNum)
                nextStore.isFavorite = isFav

                val isSelected = store != null && store.storeNumber == storeNum
                nextStore.isStoreSelectedForPickup = isSelected
                storeManager.updateStore(nextStore)

                val entry = StoreEntry()
                entry.store = nextStore
                // Every entry gets the same value, taken from favoritesOnly at bind time.
                entry.isOpen = favoritesOnly

                entries.add(entry)
            }
            wrappedStores = entries
            // With a null list, wrappedStores and showStores are left as they were, and only the
            // loading flag is cleared below.
            showStores.value = ShowStores(entries, storeSelectionListener)
        }
        isLoading.value = false
    }

    /**
     * Sends the given text as eVar86 on an app:findastore event tagged event127.
     */
    fun setSearchType(storeNumber: String) {
        val viewTrackers = eventsOf("event127")
        val contextData = hashMapOf(Pair("eVar86", storeNumber))
        val event = AnalyticsEvent("app:findastore", contextData, viewTrackers)
        analytics.sendEvent(event)
    }

    /**
     * A place search replaces any store-number search and forces a fresh network search by
     * dropping the held list.
     */
    fun handleSearchResult(query: String) {
        debugLog.println("onSearchResult $query")
        placeName = query
        storeNumber = null
        wrappedStores = null
        refreshStores()
    }

    /**
     * Creates a Bundle with location extras for store lookup.
     */
    companion object LocatorExtras {
        /**
         * Each value is stored only when non-null, and numbers are stored as text, so 40.5 becomes
         * "40.5" under EXTRA_LATITUDE.
         */
        fun createLocationBundle(
            latitude: Double?,
            longitude: Double?,
            address: String?,
            isChangePickup: Boolean
        ): Bundle {
            val bundle = Bundle()
            if (latitude != null) {
                bundle.putString("EXTRA_LATITUDE", latitude.toString())
            }
            if (longitude != null) {
                bundle.putString("EXTRA_LONGITUDE", longitude.toString())
            }
            if (address != null) {
                bundle.putString("EXTRA_ADDRESS", address.toString())
            }
            bundle.putBoolean("EXTRA_IS_CHANGE_PICKUP", isChangePickup)
            return bundle
        }

        /**
         * Creates a Bundle with store number extra for store lookup.
         */
        fun createStoreNumberBundle(storeNumber: String?, isChangePickup: Boolean): Bundle {
            val bundle = Bundle()
            if (storeNumber != null) {
                bundle.putString("EXTRA_STORE_NUMBER", storeNumber.toString())
            }
            bundle.putBoolean("EXTRA_IS_CHANGE_PICKUP", isChangePickup)
            return bundle
        }

        /**
         * Creates a Bundle with pickup-specific extras for core store lookup.
         */
        fun createPickupBundle(
            latitude: Double?,
            longitude: Double?,
            address: String?
        ): Bundle {
            val bundle = Bundle()
            if (latitude != null) {
                bundle.putString("EXTRA_LATITUDE", latitude.toString())
            }
            if (longitude != null) {
                bundle.putString("EXTRA_LONGITUDE", longitude.toString())
            }
            if (address != null) {
                bundle.putString("EXTRA_ADDRESS", address.toString())
            }
            // Unlike createLocationBundle, both flags are fixed to true here rather than passed
            // in.
            bundle.putBoolean("EXTRA_IS_CHANGE_PICKUP", true)
            bundle.putBoolean("EXTRA_IS_CORE", true)
            return bundle
        }
    }

    /**
     * Tracks analytics page events.
     */
    fun trackError(trackName: String, pageName: String) {
        val viewTrackers = eventsOf("event80")
        val contextData = hashMapOf(
            Pair("eVar79", "app:Production"),
            Pair("eVar4", trackName),
            Pair("eVar44", pageName)
        )
        val event = AnalyticsEvent(trackName, contextData, viewTrackers)
        analytics.sendEvent(event)
    }

    /**
     * The my-store tab: reads the favourite stores; showList then says whether there are any
     * (the my-store list) or not (the search list). The caller shows the loader; the result
     * handler closes it.
     */
    fun getFavoriteStoreFromDb() {
        // Kept in disposables, unlike the subscriptions in loadStores and reloadStores.
        disposables.add(
            storeManager.getFavoriteStores()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LocalStoreResultHandler(this), FavoriteStoreErrorConsumer(this))
        )
    }

    /** A guest who taps a store's favourite mark is asked to sign in first. */
    fun signInUser() {
        // Passes SHOW_LOGIN with false and the "storelocator" tag to the sign-up flow's auth
        // handler.
        signupHandler.authEventHandler.map(AuthEventHandler.AuthParams(AuthIntent.SHOW_LOGIN, false, "storelocator"))
    }

    /** Tracks view toggle analytics (map vs list). */
    fun setViewMode(viewType: String) {
        val viewTrackers = eventsOf("event131")
        // Any value other than exactly "map" is reported as list view, so "Map" or an empty string
        // count as the list.
        val displayName = if (viewType == "map") "map view" else "list view"
        val contextData = hashMapOf(Pair("eVar88", displayName))
        val event = AnalyticsEvent("app:findastore", contextData, viewTrackers)
        analytics.sendEvent(event)
    }
}
