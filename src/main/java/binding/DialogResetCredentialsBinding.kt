package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.eldenex.android.R

/** The views of res/layout/dialog_reset_credentials.xml that ResetCredentialsDialogFragment binds. */
class DialogResetCredentialsBinding(
    val root: View,
    val dialogTitle: TextView,
    val btnDismiss: Button,
    val btnEmail: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogResetCredentialsBinding {
            val root = inflater.inflate(R.layout.dialog_reset_credentials, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return DialogResetCredentialsBinding(
                root,
                root.findViewById(R.id.dialog_title),
                root.findViewById(R.id.btn_dismiss),
                root.findViewById(R.id.btn_email),
            )
        }
    }
}
