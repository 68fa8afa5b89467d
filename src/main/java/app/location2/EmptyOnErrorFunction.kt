package app.location2

import rxcore.Observable
import rxfunctions.Function

/**
 * Turns any error into an empty stream, so the source completes without a value instead of
 * failing.
 */
class EmptyOnErrorFunction<T> : Function<Throwable, Observable<T>> {

    override fun apply(throwable: Throwable): Observable<T> {
        return Observable.empty<T>()
    }
}
