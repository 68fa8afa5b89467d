package lib.app.main.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The sign-up screen's scan alert binding: SignUpActivity only declares it (scanViewBinding); no code inflates it. */
class SignUpAlertBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
