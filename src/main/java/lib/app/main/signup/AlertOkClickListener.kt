package lib.app.main.signup

import android.view.View
import com.eldenex.android.signup.SignUpActivity

/** OK on the sign-up screen's error dialog: closes it. */
class AlertOkClickListener(private val activity: SignUpActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.toolTipDialog?.dismiss()
    }
}
