package rewards5

import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment
import results.DeepLinks
import androidx.navigation.fragment.findNavController

// Navigates from the rewards screen to the load-to-card deep link.
class ValreZoLambda(val fragment: RewardsFragment) : (() -> Unit) {
    override fun invoke() {
        // The nav controller is looked up on each call rather than stored, so it is the fragment's
        // current one.
        val nav = fragment.findNavController()
        val fragmentUri = DeepLinks.request(fragment, R.string.dl_load_to_card, fragment.arguments)
        nav.navigate(fragmentUri)
    }
}
