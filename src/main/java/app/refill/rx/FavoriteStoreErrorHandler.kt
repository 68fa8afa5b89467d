/*
 * Logs a failed favorite-store call under the same key that FavoriteStoreConsumer uses for error
 * responses.
 */
package app.refill.rx

import crash.CrashLogger

internal object FavoriteStoreErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        CrashLogger.logError("get_or_update_favorite_stores", error)
        error.message
    }
}
