/*
 * As a function, wraps the store list unchanged in an Observable that emits it once.
 */
package app.refill

import com.eldenex.core.localriteaid.Store
import app.errors.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class StoreListHandler : Consumer<Throwable>,
        Function<List<Store?>, Observable<List<Store?>>> {

    override fun accept(t: Throwable) {
        Observable.error<Any>(ApiException(t.message))
    }

    override fun apply(list: List<Store?>): Observable<List<Store?>> = Observable.just(list)

    companion object {

        // The class holds no state, so these two separate instances behave identically.
        val INSTANCE_LIST = StoreListHandler()
        val INSTANCE = StoreListHandler()
    }
}
