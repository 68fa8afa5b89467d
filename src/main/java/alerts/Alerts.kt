package alerts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dialog.DialogUtils
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton

/** Shows the screen's alert dialog: an optional title, the message and its buttons. */
fun Fragment.showAlert(
    title: Int? = null,
    message: String,
    positiveButton: PositiveButton = PositiveButton(),
    negativeButton: NegativeButton? = null
) {
    DialogUtils.showAlertDialog(this, true, title, message, positiveButton, negativeButton)
}

/** Shows [dialog] (a picker) over this screen in [transaction], unless it is already added. */
fun Fragment.attachFragment(dialog: Fragment, transaction: FragmentTransaction) {
    DialogUtils.attachFragment(this, dialog, transaction)
}
