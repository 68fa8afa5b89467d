/*
 * Moves the transfer flow to its review screen, passing the caller's bundle as the destination's
 * arguments with no navigation options.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxTransferFragment

suspend fun openReviewCoroutine(fragment: RxTransferFragment, bundle: Bundle) {
    fragment.findNavController().navigate(R.id.action_RxTransferFragment_to_RxTransferReviewFragment, bundle, null)
}
