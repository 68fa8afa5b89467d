/*
 * A coroutine block that ignores its scope, shows the receipt fragment's title and marks the
 * fragment's data as loaded.
 */
package app.refill.rx

import android.view.View
import kotlinx.coroutines.CoroutineScope
import com.eldenex.android.refill.RxReceiptFragment

class OkButtonVisibilityCoroutine(val fragment: RxReceiptFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    fun invokeSuspend() {
        fragment.binding?.title?.visibility = View.VISIBLE
        fragment.isDataLoaded = true
    }
}
