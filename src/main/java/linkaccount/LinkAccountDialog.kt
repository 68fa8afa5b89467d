package linkaccount

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.eldenex.android.R

/**
 * Tells the user how a family member's pharmacy account is linked to theirs; the linked-accounts
 * screen loads its list again behind it. [cancelableOutside] decides whether a tap beside the
 * dialog closes it.
 */
class LinkAccountDialog(private val cancelableOutside: Boolean = true) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = cancelableOutside
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.link_family_member)
            .setMessage(R.string.rx_link_account_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
