/*
 * Passes each store record through unchanged as a one-item Observable; the companion holds one
 * shared instance since the function keeps no state.
 */
package app.refill

import com.google.gson.Gson
import com.eldenex.entity.store.TStoreData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class StoreDataMapper : Function<TStoreData, Observable<TStoreData>> {
    companion object {
        val instance = StoreDataMapper()
    }

    override fun apply(tStoreData: TStoreData): Observable<TStoreData> {
        val gson = Gson()
        gson.toJson(tStoreData)
        return Observable.just(tStoreData)
    }
}
