package app.injection

import android.os.Bundle
import util.ChangedFlags

/** Runs [action] when a confirmation sheet answers that it was confirmed; a close does nothing. */
class SheetConfirmCallback(private val action: () -> Unit) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (!result.getBoolean(ChangedFlags.RESULT_CANCELLED)) {
            action()
        }
    }
}
