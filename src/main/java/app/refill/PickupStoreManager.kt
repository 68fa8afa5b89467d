/*
 * Loads the user's favorite stores from the service into cachedStores, and keeps pickup stores as
 * a JSON list in preferences under "USER_PICKUP_STORE". getFavoriteStores chains three steps:
 * session, favorite store ids, then the store records for those ids. The pickup methods read that
 * list through the preference manager, rewrite it with its Gson and prefs, and mark the chosen
 * store with isStoreSelectedForPickup.
 */
package app.refill

import android.content.SharedPreferences
import app.account2.AccountManager
import app.datastore.putJson
import app.mapper.StoreDataMappers
import app.preferences.PreferenceManager
import com.google.gson.Gson
import crash.CrashLogger
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.entity.store.TStoreResponse
import com.eldenex.logic.refill.RefillSlot
import com.eldenex.logic.rest.service.RANSignup
import com.eldenex.logic.rest.service.RAService
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ProtocolException
import java.util.Calendar

class PickupStoreManager(
    val accountManager: AccountManager,
    val signupService: RANSignup,
    val raService: RAService,
    val storeRepository: PreferenceManager
) {
    /**
     * Replaced by each successful favorites load and set to null by the listed favorites errors;
     * updateStore edits it in place.
     */
    var cachedStores: MutableList<Store>? = ArrayList()
    fun getFavoriteStores(): Observable<List<Store>> {
        // If getStandardSession returns null, the trailing !! throws NullPointerException instead
        // of returning a stream.
        return accountManager.getStandardSession()
            ?.flatMap { session: Session ->
                val favoriteStoreRequest = FavoriteStoreRequest()
                favoriteStoreRequest.serviceToken = session.sessionId
                raService.getOrUpdateFavoriteStores(favoriteStoreRequest)
            }
            ?.flatMap { favoriteResponse: RAResponseWrapper<ArrayList<Int>?> ->
                val favoriteStores = StringBuilder()
                // Builds ids with a trailing comma, so ids 12 and 34 give "12,34,"; each id is
                // read as a Number and cut to Int.
                if (favoriteResponse.data != null) {
                    if ((favoriteResponse.data as ArrayList<*>?)?.size == 0) {
                    } else {
                        val sizeofStores = (favoriteResponse.data as ArrayList<*>?)?.size!!
                        var itr = 0
                        while (itr < sizeofStores) {
                            favoriteStores
                                .append(
                                    ((favoriteResponse.data!! as ArrayList<*>)[itr] as Number).toInt()
                                )
                                .append(",")
                            itr++
                        }
                    }
                }
                // A null or empty id list still sends "," so getStores is called rather than
                // skipped.
                if (favoriteStores.isEmpty()) {
                    favoriteStores.append("").append(",")
                }
                raService.getStores(favoriteStores.toString())

            }?.flatMap<List<Store>> { favoriteStoresResponse: RAResponseWrapper<TStoreResponse> ->
                val storeList: ArrayList<Store> = ArrayList<Store>()
                // Missing data or stores yields an empty list, which still replaces the cache;
                // every store found is flagged as favorite.
                if (favoriteStoresResponse.data != null && (favoriteStoresResponse.data as TStoreResponse?)!!
                        .stores != null) {
                    for (storeData in (favoriteStoresResponse.data as TStoreResponse?)!!.stores!!) {
                        val store = StoreDataMappers.toStore(storeData)
                        store.isFavorite = true
                        storeList.add(store)
                    }
                }
                cachedStores = storeList
                return@flatMap Observable.just(storeList)
            }
            ?.doOnError { error: Throwable ->
                CrashLogger.logError("get_stores", error)
                // The error is logged and passed on unchanged; only HTTP 302, 400, 403, 404, 409,
                // 410, 500 or a ProtocolException clear the cache.
                try {
                    // These failures invalidate the cached favorite stores
                    if (error is HttpException && (error.code() == 404 || error.code() == 403 || error.code() == 400 || error.code() == 500 || error.code() == 410 || error.code() == 409 || error.code() == 302) || error is ProtocolException) {
                        cachedStores = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }!!
    }

    fun getStoreByNumber(storeNumber: String): Observable<Store> {
        // Subscribes on Schedulers.io(); StoreByNumberMapper emits the matching store or an error.
        return raService.fetchStores(storeNumber, true, 50, 1, null, null, null)
            .subscribeOn(Schedulers.io())
            .flatMap(StoreByNumberMapper(storeNumber))
    }

    /** Puts the store in place of the cached store with the same number. */
    fun updateStore(store: Store) {
        // No effect when the cache is null or lacks that number; only the first match is replaced.
        cachedStores?.let { stores ->
            val index = stores.indexOfFirst { it.storeNumber == store.storeNumber }
            if (index >= 0) stores[index] = store
        }
    }

    fun getSelectedPickupStore(): Store? {
        try {
            // Returns the first saved store flagged for pickup; a failed read, empty list or no
            // flag gives null.
            val userPickupStores: List<Store>? = storeRepository.pickupStores
            if (userPickupStores != null && !userPickupStores.isEmpty()) {
                for (store in userPickupStores) {
                    if (store.isStoreSelectedForPickup) {
                        return store
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun savePickupStore(storeSelected: Store) {
        val storeArrayList = ArrayList<Store>()
        val pickupStores: List<Store>?
        try {
            // If the saved list can't be read, nothing is written.
            pickupStores = storeRepository.pickupStores
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val gson: Gson = storeRepository.gson
        val prefs: SharedPreferences = storeRepository.prefs
        try {
            // Order is kept and every entry with that number is replaced; a number not already
            // saved is not added.
            if (pickupStores != null && !pickupStores.isEmpty()) {
                // Replace the stored entry that has the same store number
                for (store in pickupStores) {
                    if (store.storeNumber == storeSelected.storeNumber) {
                        storeArrayList.add(storeSelected)
                    } else {
                        storeArrayList.add(store)
                    }
                }
                prefs.putJson(gson, "USER_PICKUP_STORE", storeArrayList)
            } else {
                storeArrayList.add(storeSelected)
                prefs.putJson(gson, "USER_PICKUP_STORE", storeArrayList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearPickupStore() {
        // Unflags the selected store and writes it back through the number match in
        // savePickupStore.
        val store = getSelectedPickupStore()
        if (store != null) {
            store.isStoreSelectedForPickup = false
            savePickupStore(store)
        }
    }

    fun selectPickupStore(storeSelected: Store) {
        val storeArrayList: MutableList<Store> = ArrayList()
        // Flags the caller's object, then replaces the whole saved list with this one store,
        // dropping any others.
        storeSelected.isStoreSelectedForPickup = true
        storeArrayList.add(storeSelected)
        storeRepository.prefs.putJson(storeRepository.gson, "USER_PICKUP_STORE", storeArrayList)
    }

    companion object {
        @JvmStatic
        fun toRefillObservable(store: Store?): Observable<RefillSlot> {
            // The slot time is four hours from now, so a call at 10:00 gives 14:00; a null store
            // still emits an un-updated slot.
            val slot = RefillSlot()
            slot.isRefillMode = true
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, 4)
            if (store != null) {
                slot.update(store, calendar, true)
            }
            return Observable.just(slot)
        }
    }

}
