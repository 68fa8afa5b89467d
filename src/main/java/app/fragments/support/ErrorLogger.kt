/*
 * Logs the message of each received value, cast to Throwable, through the fragment's logger;
 * messageless errors are skipped.
 */
package app.fragments.support

import app.rx.ValueConsumer
import com.eldenex.android.home.MainFragment

class ErrorLogger<T>(private val fragment: MainFragment) : ValueConsumer<T> {

    override fun accept(data: T) {
        val error = data as Throwable
        error.message?.run {
            fragment.logger.loge("AppUtils", this)
        }
    }
}
