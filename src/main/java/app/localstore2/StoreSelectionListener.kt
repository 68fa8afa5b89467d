/*
 * Turns store list UI callbacks into view model updates and analytics events. Store changes
 * publish tracking arguments, close the details view and send a zip event. A favorite toggle runs
 * an Rx chain when the user is logged in: session to request, request to service call, then
 * results on the main thread. Otherwise the entry is stored for later. Opening details flips the
 * pickup selection on wrappedStores and republishes the list.
 */
package app.localstore2

import app.store.list.MapLocation
import app.store.list.ShowStores
import app.store.list.StoreEntry
import app.store.list.StoreListener
import analytics2.AnalyticsEvent
import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.FavoriteStoreRequest
import io.reactivex.rxjava3.core.Observable
import app.analytics.bridge.invokeWith
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import util.eventsOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class StoreSelectionListener(private val viewModel: LocalStoreViewModel) : StoreListener {
	override fun onStoreSelected(store: Store) {
		with(viewModel) {
			// The store number is sent as eVar55 with event132 under the storefavorite name.
			val event = AnalyticsEvent(
				eventName = "app:storefavorite",
				evarsMap = hashMapOf("eVar55" to "${store?.storeNumber}"),
				eventsMap = eventsOf("event132")
			)
			analytics.invokeWith(event)
		}
	}

	override fun onStoreChanged(entry: StoreEntry) {
		with(viewModel) {
			val store = entry?.store ?: return
			// The store's number, the current favoritesOnly flag and the store itself are
			// published together as one map. An entry without a store returns before anything
			// changes.
			trackingEvents.value = hashMapOf(
				"arguments_store_number" to store.storeNumber,
				"arguments_change_pickup" to favoritesOnly,
				"arguments_store" to store
			)
			storeDetailsOpen.value = false

			val event = AnalyticsEvent(
				eventName = "app:findastore:zip",
				evarsMap = hashMapOf(
					"eVar50" to store.fullZipCode.orEmpty(),
					"eVar1" to "app:findastore:zip"
				),
				eventsMap = eventsOf("event128")
			)
			analytics.invokeWith(event)
		}
	}

	override fun onEventTracked(eventMap: HashMap<String, Any>) {
		with(viewModel) {
			trackingEvents.value = eventMap
		}
	}

	override fun onStoreFavoriteToggled(entry: StoreEntry) {
		with(viewModel) {
			if (accountManager.isLoggedIn() && entry?.store != null) {
				val store = entry.store!!
				// Session lookup runs on the io scheduler. The two flatMap steps build the request
				// and call the service, and both consumers run on the main thread. If
				// getStandardSession returns null, the safe calls skip the whole chain.
				accountManager.getStandardSession()
					?.subscribeOn(Schedulers.io())
					?.flatMap(SessionToFavoriteMapper<Session, Observable<FavoriteStoreRequest>>(this, store))
					?.flatMap(FavoriteRequestMapper<FavoriteStoreRequest, Observable<RAResponseWrapper<ArrayList<Int>?>>>(this))
					?.observeOn(AndroidSchedulers.mainThread())
					?.subscribe(
						FavoriteToggleSuccessConsumer<RAResponseWrapper<ArrayList<Int>?>>(this, store),
						FavoriteToggleErrorConsumer<Throwable>(this, store)
					)
			} else {
				// Reached when the user is logged out or the entry has no store. The entry is
				// stored so it can be handled later.
				storeEntryToToggle.value = entry!!
			}
		}
	}

	override fun onStoreDetailsOpened(entry: StoreEntry) {
		with(viewModel) {
			// Tapping a store that is already selected for pickup deselects it. The list is
			// republished only when wrappedStores is not null, but the loading flags are set
			// either way.
			if (entry?.store?.isStoreSelectedForPickup == true) {
				entry.store?.isStoreSelectedForPickup = false
				wrappedStores?.let {
					showStores.value = ShowStores(it, this@StoreSelectionListener)
				}
				storeLoading = true
				loadingVisible.value = storeLoading
			} else {
				// Otherwise, exactly the entries whose storeNumber matches become selected.
				// Example: for stores 10 and 20, opening 20 marks 20 true and 10 false. When
				// wrappedStores is null, nothing changes, including the loading flags.
				wrappedStores?.let { stores ->
					stores.forEach {
						it.store!!.isStoreSelectedForPickup =
							(it.store!!.storeNumber == entry?.store!!.storeNumber)
					}

					showStores.value = ShowStores(stores, this@StoreSelectionListener)
					storeLoading = true
					loadingVisible.value = storeLoading
				}
			}
		}
	}

	override fun onRefresh() {
	}

	override fun onSearchQueryChanged(query: String) {
		query?.let {
			with(viewModel) {
				placeNameLive.value = it
			}
		}
	}

	override fun onLocationChanged(latitude: Double?, longitude: Double?) {
		with(viewModel) {
			// Null latitude or longitude throws NullPointerException, so callers must supply both
			// values.
			mapLocation.value = MapLocation(latitude = latitude!!, longitude = longitude!!)
		}
	}
}
