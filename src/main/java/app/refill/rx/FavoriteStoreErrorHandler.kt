package app.refill.rx

import com.google.android.gms.internal.measurement.k6_2

internal object FavoriteStoreErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Reports the error under the same key the success consumer uses for failed responses.
     */
    override fun accept(error: Throwable) {
        k6_2.J("get_or_update_favorite_stores", error)
        error.message
    }
}
