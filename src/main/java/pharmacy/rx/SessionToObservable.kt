/*
 * Wraps a session in an Observable that emits it once and then completes.
 */
package pharmacy.rx

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SessionToObservable : Function<Any, Observable<Session>> {
    override fun apply(t: Any): Observable<Session> {
        val session = t as Session
        return Observable.just(session)
    }
}
