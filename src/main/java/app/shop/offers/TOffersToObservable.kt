/*
 * Stateless Rx step that wraps any incoming list, unchanged, in a one-item Observable.
 */
package app.shop.offers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object TOffersToObservable : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val resp: List<*> = o as List<*>;
        return Observable.just(resp);
    }
}
