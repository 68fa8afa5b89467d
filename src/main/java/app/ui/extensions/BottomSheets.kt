package app.ui.extensions

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Shows [sheet] over this fragment, in its child fragment manager, and hands each result the sheet
 * posts under its request key "h" (CouponDetailsSheet's clip and sign-in results) to [onResult].
 */
fun Fragment.showBottomSheet(sheet: DialogFragment, onResult: (Bundle) -> Unit = {}) {
    childFragmentManager.setFragmentResultListener("h", this) { _, result -> onResult(result) }
    sheet.show(childFragmentManager, sheet.javaClass.name)
}
