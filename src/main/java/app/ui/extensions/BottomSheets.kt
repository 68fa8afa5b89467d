package app.ui.extensions

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [sheet] over this fragment, in its child fragment manager, and hands each result the sheet
 * posts under its request key "h" (CouponDetailsSheet's clip and sign-in results) to [onResult];
 * [onDismiss] runs once when the sheet is gone (the rewards tab's sheets).
 */
fun Fragment.showBottomSheet(sheet: DialogFragment, onResult: (Bundle) -> Unit = {}, onDismiss: () -> Unit = {}) {
    childFragmentManager.setFragmentResultListener("h", this) { _, result -> onResult(result) }
    childFragmentManager.registerFragmentLifecycleCallbacks(SheetDismissCallback(sheet, onDismiss), false)
    sheet.show(childFragmentManager, sheet.javaClass.name)
}

/** Calls [onDismiss] when [sheet] is destroyed, then stops listening. */
private class SheetDismissCallback(
    private val sheet: DialogFragment,
    private val onDismiss: () -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f === sheet) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            onDismiss()
        }
    }
}
