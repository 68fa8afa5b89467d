package app.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.flow.util.FragmentResultAdapter
import util.ChangedFlags

/**
 * Shows [sheet] over this screen and routes the result it reports under its key
 * ([ChangedFlags.resultKey]): a result without the cancelled flag goes to [onResult], a cancelled one
 * to [onDismiss].
 */
fun Fragment.showSheet(sheet: DialogFragment, onResult: (Bundle) -> Unit, onDismiss: () -> Unit = {}) {
    val key = ChangedFlags.resultKey(sheet)
    childFragmentManager.setFragmentResultListener(key, this, FragmentResultAdapter(onDismiss, onResult))
    sheet.show(childFragmentManager, key)
}
