package app.account2

import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SessionPassthrough : Function<Session, Observable<Session>> {
    /**
     * Re-emits the session unchanged, as a single-item stream.
     */
    override fun apply(it: Session): Observable<Session> {
        return Observable.just(it)
    }
}
