package linkedaccounts

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

/**
 * Back on the prescriptions hub: a tab opened on top of another goes back to it; with none left,
 * the hub itself is left.
 */
class RxBackPressedCallback(private val fragment: RxLinkedAccountsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val children = fragment.childFragmentManager
        if (children.backStackEntryCount > 1) {
            children.popBackStack()
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}
