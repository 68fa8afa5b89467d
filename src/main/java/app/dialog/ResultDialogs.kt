package app.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Shows [sheet] over this screen and hands the result it reports under "d0" (BarcodeBottomSheet's
 * save action, through sheets.reportSecondaryDismiss) to [onResult]; closing it leaves no result.
 */
fun Fragment.showResultDialog(sheet: DialogFragment, onResult: (Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener("d0", this) { _, result -> onResult(result) }
    sheet.show(childFragmentManager, sheet.javaClass.name)
}
