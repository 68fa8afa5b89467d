/*
 * Navigation action from the pharmacy screen to the linked-accounts screen that carries one string
 * and four flags. The arguments getter packs them into a Bundle under fixed keys. equals, hashCode
 * and toString all cover the same five properties, so two actions built with equal values compare
 * equal and hash equal.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldenex.android.R

class ActionPharmacyToRxLinkedAccounts(
    val keyFrom: String = "",
    val keyPharmacy: Boolean = false,
    val linkToPrescription: Boolean = false,
    val myAccountCard: Boolean = false,
    val isPrimary: Boolean = false,
) : NavDirections {

    override val actionId: Int = R.id.action_PharmacyFragment_to_RxLinkedAccountsFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never affects the next
     * read. Some keys differ from their property names (keyPharmacy is stored as "keypharmacy",
     * for example), so anything reading these arguments must use these exact strings.
     */
    override val arguments: Bundle
        get() {
            val out = Bundle()
            out.putString("key_from", keyFrom)
            out.putBoolean("keypharmacy", keyPharmacy)
            out.putBoolean("link_to_prescription", linkToPrescription)
            out.putBoolean("my_account_card", myAccountCard)
            out.putBoolean("isPrimary", isPrimary)
            return out
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPharmacyToRxLinkedAccounts) return false

        if (keyFrom != other.keyFrom) return false
        if (keyPharmacy != other.keyPharmacy) return false
        if (linkToPrescription != other.linkToPrescription) return false
        if (myAccountCard != other.myAccountCard) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }

    /**
     * Combines the same five fields that equals checks, in the same order, multiplying by 31 at
     * each step, so actions that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = keyFrom.hashCode()
        result = 31 * result + keyPharmacy.hashCode()
        result = 31 * result + linkToPrescription.hashCode()
        result = 31 * result + myAccountCard.hashCode()
        result = 31 * result + isPrimary.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ActionPharmacyFragmentToRxLinkedAccountsFragment")
            append("(keyFrom=")
            append(keyFrom)
            append(", keypharmacy=")
            append(keyPharmacy)
            append(", linkToPrescription=")
            append(linkToPrescription)
            append(", myAccountCard=")
            append(myAccountCard)
            append(", isPrimary=")
            append(isPrimary)
            append(")")
        }
    }
}
