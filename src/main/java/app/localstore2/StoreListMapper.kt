/*
 * Maps a response wrapper's store list into an Observable of stores. Whatever list is present,
 * possibly null, goes straight to the store mapper with no emptiness check.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.TStoreResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.mapper.StoreDataMappers

internal object StoreListMapper : Function<RAResponseWrapper<*>, Observable<Store>> {
    override fun apply(wrapper: RAResponseWrapper<*>): Observable<Store> {
        val response = wrapper.data as TStoreResponse?
        return Observable.fromIterable(StoreDataMappers.toStoreList(response?.stores))
    }
}
