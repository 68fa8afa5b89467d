/*
 * When invoked, opens the password screen for the receiver, which must be a PharmacyFragment or
 * the cast throws.
 */
package app.pharmacy.ui

import com.eldenex.android.pharmacy.PharmacyFragment

class PharmacyRemoveAction(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        PharmacyFragment.openPasswordFragment(receiver as PharmacyFragment)
    }
}
