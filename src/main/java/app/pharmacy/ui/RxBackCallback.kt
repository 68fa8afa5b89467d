/*
 * Back-press callback, enabled from construction, that sends each back press on the
 * linked-accounts screen to the nav controller's u().
 */
package app.pharmacy.ui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

class RxBackCallback(private val fragment: RxLinkedAccountsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().u()
    }
}
