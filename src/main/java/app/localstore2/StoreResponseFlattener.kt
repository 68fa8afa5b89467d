/*
 * Flattens a response wrapper holding a store response into an Observable that emits each mapped
 * store.
 */
package app.localstore2

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.TStoreResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object StoreResponseFlattener :
    Function<RAResponseWrapper<*>, Observable<Store>> {
    override fun apply(wrapper: RAResponseWrapper<*>): Observable<Store> {
        val response = wrapper.data as TStoreResponse?

        return if (!response?.stores.isNullOrEmpty()) {
            Observable.fromIterable(StoreDataMappers.toStoreList((wrapper.data as TStoreResponse?)?.stores))
        } else {
            Observable.fromIterable(ArrayList<Store>())
        }
    }
}
