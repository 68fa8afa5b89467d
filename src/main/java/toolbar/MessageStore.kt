package toolbar

import io.reactivex.rxjava3.core.Observable

/** The app-wide toolbar state that screens read, replace and follow. */
interface MessageStore {
    fun value(): TitleFactory

    fun update(value: TitleFactory)

    /** The current value first, then every replacement. */
    fun stream(): Observable<TitleFactory>
}
