package linkedaccounts

import androidx.lifecycle.Observer
import app.pharmacy.accounts.PharmacyLinkedAccountDetail
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

/**
 * Shows the inline message about link requests on the prescriptions tab (2) while there are any,
 * and hides it when the list is empty.
 */
class LinkedStatusObserver(private val fragment: RxLinkedAccountsFragment) :
    Observer<MutableList<PharmacyLinkedAccountDetail>> {
    override fun onChanged(value: MutableList<PharmacyLinkedAccountDetail>) {
        fragment.setInlineMessageView(value.isNotEmpty() && fragment.navigationMode == 2)
    }
}
