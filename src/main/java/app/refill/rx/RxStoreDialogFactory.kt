/*
 * Builds the content view for a store message dialog. It inflates the OK-button alert layout,
 * fills in the button text, title and message, and returns the root FrameLayout. First it stores a
 * DismissDialogAction for this dialog in the shared ObjectRef, so other holders of that reference,
 * such as RxStoreLinkSpan, can close the dialog.
 */
package app.refill.rx

import android.app.Dialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.FrameLayout
import app.binding.AlertOkButtonBinding
import app.messages.SubmitClickListener
import com.eldenex.android.R
import com.eldenex.android.refill.RxByNumberFragment
import kotlin.jvm.internal.Ref

class RxStoreDialogFactory(
  val dismissAction: Ref.ObjectRef<() -> Unit>,
  val fragment: RxByNumberFragment,
  val message: SpannableString,
) : (Dialog) -> FrameLayout {
  public override fun invoke(dialog: Dialog): FrameLayout {
    dismissAction.element = DismissDialogAction(dialog)
    val binding: AlertOkButtonBinding = AlertOkButtonBinding.inflate(dialog.getLayoutInflater())
    (binding.positiveButton as Button).setText(fragment.getString(R.string.startup_ok))
    binding.title.setText(fragment.getString(R.string.rx_store_title))
    binding.message.setText(message)
    // LinkMovementMethod lets clickable spans inside the message respond to taps.
    binding.message.setMovementMethod(LinkMovementMethod.getInstance())
    (binding.positiveButton as Button).setOnClickListener(SubmitClickListener(dialog, 5))
    return binding.rootView as FrameLayout
  }
}
