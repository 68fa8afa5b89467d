package sheets

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult

/**
 * A sheet closed by its primary (close) action leaves no result under [requestKey], as
 * AutoConversionBottomSheet's cancel does, so the caller's result action does not run.
 */
fun reportPrimaryDismiss(fragment: Fragment, requestKey: String) {
    fragment.clearFragmentResult(requestKey)
}

/** A sheet closed by its secondary action hands the caller a result under [requestKey]. */
fun reportSecondaryDismiss(fragment: Fragment, requestKey: String) {
    fragment.setFragmentResult(requestKey, Bundle())
}
