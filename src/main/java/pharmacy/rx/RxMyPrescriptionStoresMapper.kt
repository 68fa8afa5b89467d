/*
 * Maps a store-search response into an Observable that emits each converted Store. It also hands
 * the full list to the view model's store selection and clears its refresh flag. When the data is
 * null or has no stores, the view model is left untouched.
 */
package pharmacy.rx

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.store.TStore
import com.eldenex.entity.store.TStoreResponse
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import tx.Observable
import wx.Function

class RxMyPrescriptionStoresMapper(private val viewModel: RxMyPrescriptionViewModel) :
    Function<ResponseWrapper<*>, Observable<Store>> {
    @Throws(Exception::class)
    override fun apply(response: ResponseWrapper<*>): Observable<Store> {
        // _stores starts empty, so a response with no stores makes fromIterable emit nothing and
        // complete at once.
        var _stores = arrayListOf<Store>()
        val stores = (response.data as TStoreResponse?)?.stores
        if (stores != null && !stores.isEmpty()) {
            (response.data as TStoreResponse?)?.stores?.let {
                _stores = ArrayList(StoreDataMappers.toStoreList(it))
            }
            viewModel.resetStoreSelection(_stores)
            viewModel.isRefreshing = false
            (response.data as TStoreResponse?)?.stores?.let {
                for (store: TStore? in it)
                    StoreDataMappers.toStore(store)
            }
        }
        return Observable.fromIterable(_stores)
    }
}
