/*
 * A suspend block, run in a coroutine scope, that only sets the rating counter in the fragment's
 * rating preferences; it does not use the scope.
 */
package app.refill.rx

import com.eldenex.android.refill.RxReceiptFragment
import kotlinx.coroutines.CoroutineScope

internal class RxReceiptSetUpViewCoroutine(val fragment: RxReceiptFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.ratingPreferences.setRatingCounter()
    }
}
