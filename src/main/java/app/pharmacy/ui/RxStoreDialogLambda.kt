/*
 * Builds the view for a single-button store dialog with a link-enabled message, and publishes a
 * way to dismiss that dialog through a shared reference.
 */
package app.pharmacy.ui

import android.app.Dialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import app.binding.AlertOkButtonBinding
import app.fragments.support.ActionClickListener
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment
import kotlin.jvm.internal.Ref

class RxStoreDialogLambda(
    val dismissRef: Ref.ObjectRef<Function0<Unit>>,
    val fragment: RxMyPrescriptionsFragment,
    val message: SpannableString,
) : Function1<Dialog, View> {

    override fun invoke(dialog: Dialog): View {
        // The element is set on every invocation, so the reference always dismisses the most
        // recently built dialog. Code holding dismissRef closes the dialog by invoking the
        // element.
        dismissRef.element = object : Function0<Unit> {
            override fun invoke() {
                dialog.dismiss()
            }
        }

        val binding = AlertOkButtonBinding.inflate(dialog.getLayoutInflater())
        binding.positiveButton.setText(fragment.getString(R.string.startup_ok))
        binding.title.setText(fragment.getString(R.string.rx_store_title))
        binding.message.setText(message)
        // Without LinkMovementMethod, link spans in the message would still render but would not
        // respond to taps.
        binding.message.setMovementMethod(LinkMovementMethod.getInstance())

        binding.positiveButton.setOnClickListener(
            ActionClickListener(dialog, 3)
        )

        val rootView = binding.rootView
        return rootView
    }
}
