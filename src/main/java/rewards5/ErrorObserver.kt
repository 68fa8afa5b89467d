/*
 * Error consumer for LoadSessionAction's session subscription: it ignores the error value and
 * emits an alert with the generic error strings through messageEvent.
 */
package rewards5

import app.core.MessageState
import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment

class ErrorObserver<T> (
    private val rewardsFragment: RewardsFragment
) : wx.g_2<T>  {
    override fun accept(t: T) {
        rewardsFragment.apply {
            viewModel.messageEvent.emit(MessageState(MessageState.MessageType.ALERT).apply {
                iconRes = R.string.error
                progress = R.string.error_unknown
            })
        }
    }
}
