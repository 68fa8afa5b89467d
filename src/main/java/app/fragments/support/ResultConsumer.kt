/*
 * Stores the callback of each received TitleFactory value as the fragment's pending callback,
 * replacing any earlier one.
 */
package app.fragments.support

import app.rx.ValueConsumer
import app.title.TitleFactory
import com.eldenex.android.home.MainFragment

class ResultConsumer<T>(private val fragment: MainFragment) : ValueConsumer<T> {

    override fun accept(data: T) {
        fragment.pendingCallback = (data as TitleFactory).callback
    }
}
