package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.eldenex.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of res/layout/layout_password_recovery.xml that the password recovery screen uses. */
class LayoutPasswordRecoveryBinding(
    val root: View,
    val content: LayoutPasswordRecoveryContentBinding,
    val form: LayoutPasswordRecoveryFormBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutPasswordRecoveryBinding {
            val root = inflater.inflate(R.layout.layout_password_recovery, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return LayoutPasswordRecoveryBinding(
                root,
                LayoutPasswordRecoveryContentBinding(root.findViewById(R.id.security_question_text)),
                LayoutPasswordRecoveryFormBinding(
                    root.findViewById(R.id.username_layout),
                    root.findViewById(R.id.username_input),
                    root.findViewById(R.id.security_answer_layout),
                    root.findViewById(R.id.security_answer_input),
                    root.findViewById(R.id.recovery_submit),
                    root.findViewById(R.id.recovery_username_lookup)
                )
            )
        }
    }
}

/** The recovery form's content: the security question asked of the user. */
class LayoutPasswordRecoveryContentBinding(val securityQuestionText: TextView)

/**
 * The recovery form: the username (or e-mail address), the answer to the security question, the submit button and
 * the username form's submit (the username looked up by the e-mail address).
 */
class LayoutPasswordRecoveryFormBinding(
    val usernameLayout: TextInputLayout,
    val usernameInput: TextInputEditText,
    val answerLayout: TextInputLayout,
    val answerInput: TextInputEditText,
    val submitButton: Button,
    val usernameLookupButton: Button,
)
