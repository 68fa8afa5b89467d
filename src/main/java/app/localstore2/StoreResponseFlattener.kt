package app.localstore2

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.store.TStoreResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object StoreResponseFlattener :
    Function<ResponseWrapper<*>, Observable<Store>> {
    override fun apply(wrapper: ResponseWrapper<*>): Observable<Store> {
        val response = wrapper.data as TStoreResponse?

        return if (!response?.stores.isNullOrEmpty()) {
            Observable.fromIterable(StoreDataMappers.toStoreList((wrapper.data as TStoreResponse?)?.stores))
        } else {
            Observable.fromIterable(ArrayList<Store>())
        }
    }
}
