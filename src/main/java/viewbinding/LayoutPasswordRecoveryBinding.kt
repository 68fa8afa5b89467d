package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldenex.android.R

/** The views of res/layout/layout_password_recovery.xml that the password recovery screen uses. */
class LayoutPasswordRecoveryBinding(
    val root: View,
    val content: LayoutPasswordRecoveryContentBinding,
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
                LayoutPasswordRecoveryContentBinding(root.findViewById(R.id.security_question_text))
            )
        }
    }
}

/** The recovery form's content: the security question asked of the user. */
class LayoutPasswordRecoveryContentBinding(val securityQuestionText: TextView)
