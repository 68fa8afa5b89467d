/*
 * Reacts to a new linked-accounts list. When the list is non-empty and refill is not open, it
 * makes the compose view visible and renders those accounts in it; otherwise it hides the inline
 * message.
 */
package app.pharmacy.ui

import android.view.View
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment
import components.LinkedAccountsList
import model.AdapterItem

class RxAccountsListHandler(private val fragment: RxLinkedAccountsFragment) : (List<AdapterItem>) -> Unit {
    override fun invoke(accounts: List<AdapterItem>) {
        if (accounts.isNotEmpty() && !fragment.isRefillOpen) {
            val composeView = fragment.binding?.composeView
            composeView?.visibility = View.VISIBLE
            fragment.binding?.composeView?.let { view ->
                fragment.setComposeContent(view) {
                    // This is checked each time the content composes, so a null accounts live data
                    // draws nothing even though a list was passed to invoke.
                    if (fragment.viewModel.accountsLiveData.value != null) {
                        val context = view.context
                        LinkedAccountsList(context, accounts)
                    }
                }
            }
        } else {
            fragment.setInlineMessageVisible(false)
        }
    }
}
