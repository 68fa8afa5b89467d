/*
 * Only for a throwable that has a message does it read RefillFragment.logger2's value; the message
 * itself is not used.
 */
package app.fragments.support

import com.eldenex.android.home.RefillFragment
import io.reactivex.rxjava3.functions.Consumer

internal object RefillErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.message?.let { message ->
            RefillFragment.logger2.value
        }
    }
}
