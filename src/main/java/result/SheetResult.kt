package result

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Key of the Boolean in a sheet's result bundle: true when the sheet was confirmed, false when it was closed. */
const val KEY_CONFIRMED = "confirmed"

/** Posts to the sheet's parent that it was confirmed, under [requestKey]. */
fun notifyConfirmed(sheet: Fragment, requestKey: String) {
    sheet.setFragmentResult(requestKey, bundleOf(KEY_CONFIRMED to true))
}

/** Posts to the sheet's parent that it was closed without confirming, under [requestKey]. */
fun notifyClosed(sheet: Fragment, requestKey: String) {
    sheet.setFragmentResult(requestKey, bundleOf(KEY_CONFIRMED to false))
}
