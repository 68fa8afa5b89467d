package result

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import util.ChangedFlags

/** Posts to the sheet's parent that it was confirmed, under [requestKey] (the cancelled flag false). */
fun notifyConfirmed(sheet: Fragment, requestKey: String) {
    sheet.setFragmentResult(requestKey, bundleOf(ChangedFlags.RESULT_CANCELLED to false))
}

/** Posts to the sheet's parent that it was closed without confirming, under [requestKey] (the cancelled flag true). */
fun notifyClosed(sheet: Fragment, requestKey: String) {
    sheet.setFragmentResult(requestKey, bundleOf(ChangedFlags.RESULT_CANCELLED to true))
}
