package app.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The request keys the sheets shown through [showResultDialog] report their result under:
 * BarcodeBottomSheet's save action "d0", AutoConversionBottomSheet's choice "a", and
 * StoreSelectorScreen's (the turn-off confirmation's) secondary action "l".
 */
private val sheetResultKeys = listOf("d0", "a", "l")

/**
 * Shows [sheet] over this screen and hands the result it reports (see [sheetResultKeys]) to
 * [onResult]; when the sheet closes without a result, [onDismiss] runs instead.
 */
fun Fragment.showResultDialog(sheet: DialogFragment, onResult: (Bundle) -> Unit, onDismiss: () -> Unit = {}) {
    var answered = false
    sheetResultKeys.forEach { key ->
        childFragmentManager.setFragmentResultListener(key, this) { _, result ->
            answered = true
            onResult(result)
        }
    }
    childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f !== sheet) return
            fm.unregisterFragmentLifecycleCallbacks(this)
            if (!answered) onDismiss()
        }
    }, false)
    sheet.show(childFragmentManager, sheet.javaClass.name)
}
