/*
 * Navigation directions for the action_ZalvaZoMembersFragment_to_RxLinkedAccountsFragment action.
 * They carry five arguments whose defaults are an empty string and false.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldenex.android.R

data class ZalvaZoToLinkedAccountsAction(
    val keyFrom: String = "",
    val keypharmacy: Boolean = false,
    val linkToPrescription: Boolean = false,
    val myAccountCard: Boolean = false,
    val isPrimary: Boolean = false,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("key_from", keyFrom)
            putBoolean("keypharmacy", keypharmacy)
            putBoolean("link_to_prescription", linkToPrescription)
            putBoolean("my_account_card", myAccountCard)
            putBoolean("isPrimary", isPrimary)
        }

    override val actionId: Int = R.id.action_ZalvaZoMembersFragment_to_RxLinkedAccountsFragment

    /**
     * As a data class, equals and hashCode compare all five fields; only toString is written by
     * hand.
     */
    override fun toString(): String =
        "ActionZalvaZoMembersFragmentToRxLinkedAccountsFragment(keyFrom=" + keyFrom +
            ", keypharmacy=" + keypharmacy + ", linkToPrescription=" + linkToPrescription +
            ", myAccountCard=" + myAccountCard + ", isPrimary=" + isPrimary + ")"
}
