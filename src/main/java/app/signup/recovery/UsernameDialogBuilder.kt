/*
 * Builds the content of a dialog that shows a username. It inflates the reset dialog layout and
 * looks up the text, title and okay-button views. It then writes a fixed message followed by the
 * username in the app_black color and gives the button a DialogClickListener. The return value is
 * the inflated root as a LinearLayout.
 */
package app.signup.recovery

import android.app.Dialog
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.refill.rx.DialogClickListener
import com.eldenex.android.R
import com.eldenex.android.signup.RAPasswordRecoveryFragment

internal class UsernameDialogBuilder(private val fragment: RAPasswordRecoveryFragment, private val username: String) : Function1<Dialog, LinearLayout> {
    override fun invoke(dialog: Dialog): LinearLayout {
        dialog.requestWindowFeature(1)
        val view = dialog.layoutInflater.inflate(R.layout.fragment_username_reset_dialog, null, false)
        // id of the view currently looked up, reported if it is missing
        var missingId = R.id.dialog_text
        // The lookups run in the order text, title, button, and missingId is set before each one.
        // If the title is absent, the exception names dialog_title and the button is never
        // searched.
        val dialogText = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_text)
        if (dialogText != null) {
            missingId = R.id.dialog_title
            val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_title)
            if (dialogTitle != null) {
                missingId = R.id.okay_btn
                val okayButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.okay_btn)
                if (okayButton != null) {
                    val root = view as LinearLayout
                    // A ScrollingMovementMethod lets text longer than the view scroll inside it.
                    dialogText.movementMethod = ScrollingMovementMethod()
                    val builder = SpannableStringBuilder()
                    val usernameText = SpannableString(username)
                    val color = ContextCompat.getColor(fragment.requireContext(), R.color.app_black)
                    // The span runs from 0 to the username's length and is set before the username
                    // is appended, so only the username is colored and the message is not.
                    usernameText.setSpan(ForegroundColorSpan(color), 0, usernameText.length, 0)
                    builder.append("Your Example Pharmacy username is \n")
                    builder.append(usernameText)
                    // BufferType.SPANNABLE keeps the color span when the text is set.
                    dialogText.setText(builder, TextView.BufferType.SPANNABLE)
                    okayButton.setOnClickListener(DialogClickListener(dialog, fragment))
                    return root
                }
            }
        }

        // Reached only when one of the three lookups returned null; getResourceName turns the
        // stored id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
