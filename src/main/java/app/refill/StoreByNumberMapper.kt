/*
 * Emits the store from a search response whose number or original number matches the given one, or
 * throws ApiException; thrown exceptions become stream errors in flatMap.
 */
package app.refill

import app.mapper.StoreDataMappers
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.store.TStoreResponse
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class StoreByNumberMapper(private val storeNumber: String) :
     Function<RAResponseWrapper<TStoreResponse>, Observable<Store>> {

    override fun apply(storeResponse: RAResponseWrapper<TStoreResponse>): Observable<Store>  {
        // A successful status with null or empty stores gives code 4 before any matching.
        if (storeResponse.status == "SUCCESS" && (storeResponse.data as TStoreResponse?)?.stores.isNullOrEmpty()) {
            throw ApiException(null).apply { code = 4 }
        }
        if ((storeResponse.data as TStoreResponse?)?.stores != null && !(storeResponse.data as TStoreResponse?)!!.stores.isNullOrEmpty()) {
            // Parsing drops leading zeros, so "0123" matches 123; a non-numeric number throws
            // NumberFormatException.
            val storeNo = Integer.parseInt(storeNumber)
            if (storeResponse.data != null && (storeResponse.data as TStoreResponse?)!!.stores != null) {
                // A store also matches by its original store number
                (storeResponse.data as TStoreResponse?)!!.stores?.forEach { tStore ->
                    if (storeNo == tStore.storeNumber || storeNo == tStore.originalStoreNumber) {
                        return Observable.just(StoreDataMappers.toStore(tStore))
                    }
                }
            }
        }
        // No match, or a failed status with no stores, gives code 3.
        throw ApiException(null).apply { code = 3 }
    }
}
