/*
 * Wraps a list of stores, nulls included, unchanged in a one-item Observable; the companion holds
 * one shared stateless instance.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class JustStoresFunction : Function<List<Store?>, Observable<List<Store?>>> {
    companion object {
        val instance = JustStoresFunction()
    }

    override fun apply(list: List<Store?>): Observable<List<Store?>> {
        return Observable.just<List<Store?>>(list)
    }
}
