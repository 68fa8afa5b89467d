package ui

import com.eldenex.android.home.RefillFragment

/** "Change pickup" on the invalid-store alert of the scan screen: leaves this store and opens the store locator. */
class ChangePickupAction(private val fragment: RefillFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setRefillEnabled(false)
    }
}
