package util

import androidx.fragment.app.Fragment
import result.notifyClosed
import result.notifyConfirmed

/**
 * Results of the bottom sheets that a screen opens with `app.util.showSheet`. A sheet reports how it
 * was closed under its own result key (its class name); the screen that showed it listens under the
 * same key. [source] is the short name the sheets pass for themselves; the key does not depend on it.
 */
object ChangedFlags {

    const val RESULT_CANCELLED = "FRAGMENT_RESULT_CANCELLED"

    /** The key under which [sheet] reports its result. */
    fun resultKey(sheet: Fragment): String = sheet.javaClass.name

    /** The sheet's confirming action closed it: the screen's result action runs. */
    fun onSheetConfirm(sheet: Fragment, source: String) {
        notifyConfirmed(sheet, resultKey(sheet))
    }

    /** The sheet was closed without confirming: the screen's cancel action runs. */
    fun onSheetDismiss(sheet: Fragment, source: String) {
        notifyClosed(sheet, resultKey(sheet))
    }
}
