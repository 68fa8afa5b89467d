/*
 * Maps any error to an empty Observable, so onErrorResumeNext ends the stream quietly instead of
 * failing it.
 */
package app.location2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class EmptyOnErrorFunction<T : Any> : Function<Throwable, Observable<T>> {

    override fun apply(throwable: Throwable): Observable<T> {
        return Observable.empty<T>()
    }
}
