package messages

import app.core.MessageState
import com.eldenex.android.R
import java.net.UnknownHostException

object MessageUtils {
    /**
     * Fills an alert for an error: the generic error title, and as text "no connection" for a
     * host that could not be reached, the generic error text otherwise (both string resources,
     * which the alert reads from iconRes and progress).
     */
    fun setError(state: MessageState, error: Throwable) {
        state.iconRes = R.string.error_title
        state.progress = if (error is UnknownHostException) R.string.error_no_network else R.string.error_subtitle
        state.dismissible = true
    }
}
