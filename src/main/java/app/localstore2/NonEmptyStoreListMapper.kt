/*
 * Turns a response wrapper whose data is a store response into an Observable that emits each
 * mapped store in the mapper's order.
 */
package app.localstore2

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.TStoreResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object NonEmptyStoreListMapper :
    Function<RAResponseWrapper<*>, Observable<Store>> {
    override fun apply(wrapper: RAResponseWrapper<*>): Observable<Store> {
        var stores: MutableList<Store> = ArrayList<Store>()
        // If data is a non-null object of another type, the cast throws; null data yields no
        // stores.
        val response = wrapper.data as TStoreResponse?
        if (!response?.stores.isNullOrEmpty()) {
            if ((wrapper.data as TStoreResponse?)?.stores != null) {
                stores = StoreDataMappers.toStoreList((wrapper.data as TStoreResponse?)?.stores)
            }
        }
        return Observable.fromIterable(stores)
    }
}
