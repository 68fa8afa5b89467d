package app.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Tells the listener registered under [requestKey] that this sheet's flow finished
 * ("fragmentResultCode" 1, as the app's result listeners read it).
 */
fun Fragment.setFragmentResult(requestKey: String) {
    parentFragmentManager.setFragmentResult(requestKey, bundleOf("fragmentResultCode" to 1))
}

/**
 * Tells the listener registered under [requestKey] that the user left this sheet with back or
 * close before its flow finished ("fragmentResultCode" 0).
 */
fun Fragment.setBackPressFragmentResult(requestKey: String) {
    parentFragmentManager.setFragmentResult(requestKey, bundleOf("fragmentResultCode" to 0))
}
