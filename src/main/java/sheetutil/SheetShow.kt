package sheetutil

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Request key under which a confirmation sheet (ui.sheet.NavHostSheet) answers. */
const val SHEET_REQUEST_KEY = "a"

/**
 * Shows [sheet] over [fragment] and hands the sheet's answer to [onResult] while [fragment] is
 * alive; the sheet answers under [SHEET_REQUEST_KEY].
 */
fun show(fragment: Fragment, sheet: DialogFragment, onResult: (String, Bundle) -> Unit) {
    fragment.childFragmentManager.setFragmentResultListener(SHEET_REQUEST_KEY, fragment, onResult)
    sheet.show(fragment.childFragmentManager, sheet.javaClass.simpleName)
}
