package onboarding

import android.util.Log
import reactive.ValueConsumer

class ErrorLogConsumer<T>(val cache: LocalDataCache) : ValueConsumer {
    override fun accept(value: Any) {
        // This throws ClassCastException if the value is not a Throwable.
        val t = value as Throwable
        cache.helper.log(Log.getStackTraceString(t))
    }
}
