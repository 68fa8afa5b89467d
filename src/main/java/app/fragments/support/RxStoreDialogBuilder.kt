/*
 * Builds the store dialog's content view from the OK-button alert layout, with a title, a
 * spannable message whose links are clickable, and an OK button.
 */
package app.fragments.support

import android.app.Dialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.binding.AlertOkButtonBinding
import com.eldenex.android.R
import com.eldenex.android.home.RefillFragment
import kotlin.jvm.internal.Ref

class RxStoreDialogBuilder(val cancel: Ref.ObjectRef<Function0<Unit>>, val fragment: RefillFragment, val message: SpannableString): Function1<Dialog, View> {

  override operator fun invoke(dialog: Dialog): View {
    // Fills the shared holder with a dismiss action for this dialog, so a link span that reads the
    // holder later can close it.
    cancel.element = DismissDialogAction(dialog)
    var alertOkButtonBinding = AlertOkButtonBinding.inflate(dialog.getLayoutInflater())
    (alertOkButtonBinding.positiveButton as Button).setText(fragment.getString(R.string.startup_ok))
    alertOkButtonBinding.title.text = fragment.getString(R.string.rx_store_title)
    // Setting LinkMovementMethod next is what lets the spans in this message receive clicks.
    alertOkButtonBinding.message.text = message as CharSequence?
    alertOkButtonBinding.message.movementMethod = LinkMovementMethod.getInstance()
    (alertOkButtonBinding.positiveButton as Button).setOnClickListener(DialogFragmentClickListener(dialog, 0))
    var frameLayout = alertOkButtonBinding.rootView as FrameLayout
    return frameLayout as View
  }
}
