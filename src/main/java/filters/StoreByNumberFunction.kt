package filters

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import com.eldenex.core.localriteaid.Store

/**
 * The store of the list with the given number, or an empty store (number 0, no name) when the list
 * holds none.
 */
class StoreByNumberFunction(private val storeNumber: Int) : Function<List<Store?>, Observable<Store>> {
    override fun apply(stores: List<Store?>): Observable<Store> =
        Observable.just(stores.firstOrNull { it?.storeNumber == storeNumber } ?: Store())
}
