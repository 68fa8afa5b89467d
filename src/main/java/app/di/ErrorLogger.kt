/*
 * Rx error consumer that writes each throwable's message to the activity's logger under
 * "AppUtils", skipping errors without a message.
 */
package app.di

import com.eldenex.android.MainActivity
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger<T>(private val activity: MainActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message?.run {
            activity.logger.logFormatted("AppUtils", this)
        }
    }
}
