package app.injection

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.more.MoreFragment
import deeplink.deepLinkRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Asks a pharmacy-enrolled user for the pharmacy password before the communication preferences
 * open; the password screen answers under request key "50", which starts the flow again.
 */
class PasswordFragmentCoroutine(val fragment: MoreFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setFragmentResultListener("50", fragment.resultListener)
        fragment.findNavController().navigate(
            fragment.deepLinkRequest(R.string.dl_password, bundleOf("fragmentRequestKey" to "50"))
        )
    }
}
