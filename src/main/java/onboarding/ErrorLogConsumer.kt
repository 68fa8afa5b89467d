/*
 * Rx consumer that logs the stack trace of each error it receives through the cache's helper.
 */
package onboarding

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogConsumer<T>(val cache: LocalDataCache) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any value that is not a Throwable makes this cast throw ClassCastException.
        val t = value as Throwable
        cache.helper.log(Log.getStackTraceString(t))
    }
}
