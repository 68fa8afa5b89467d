/*
 * Builds the content view for a store-info dialog. When invoked with the dialog, it inflates an
 * OK-button alert layout and fills the title, the button and a clickable link message. It also
 * stores a dismiss action for that dialog in the ObjectRef. A StoreLocatorSpan built with the same
 * ref can then close the dialog before it navigates.
 */
package app.pharmacy.ui

import android.app.Dialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import app.binding.AlertOkButtonBinding
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxDetailsFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef

class StoreInfoDialogLambda(
    val onDismiss: ObjectRef<Function0<Unit>>,
    val fragment: RxDetailsFragment,
    val linkText: SpannableString,
) : Lambda<FrameLayout>(1), Function1<Dialog, FrameLayout> {
    override fun invoke(dialog: Dialog): FrameLayout {
        // Assigned before any link can be tapped, because the span invokes this element and an
        // unset element cannot be invoked.
        onDismiss.element = DismissDialogAction(dialog)
        val binding = AlertOkButtonBinding.inflate(dialog.layoutInflater).apply {
            positiveButton.text = fragment.getString(R.string.startup_ok)
            title.text = fragment.getString(R.string.rx_store_title)
            message.apply {
                text = linkText
                // Without LinkMovementMethod, the clickable spans in linkText would not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            positiveButton.setOnClickListener { dialog.dismiss() }
        }
        // The cast throws unless the layout's root view is a FrameLayout.
        return binding.rootView as FrameLayout
    }
}
