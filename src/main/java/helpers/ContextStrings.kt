package helpers

import androidx.fragment.app.Fragment
import com.eldenex.android.signup.ResetCredentialsDialogFragment

/** Finds the screen that waits on a recovery screen's outcome (the username dialog's OK tells it). */
object ContextStrings {
    /**
     * The listener of [fragment]'s outcome: the nearest parent fragment that is one, else the host activity. A
     * recovery screen is opened only by a screen that listens, so having none is an error.
     */
    @JvmStatic
    fun findListener(fragment: Fragment): ResetCredentialsDialogFragment.DialogListener {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is ResetCredentialsDialogFragment.DialogListener) return parent
            parent = parent.parentFragment
        }
        return fragment.activity as? ResetCredentialsDialogFragment.DialogListener
            ?: throw IllegalStateException("${fragment.javaClass.simpleName} has no DialogListener to tell")
    }
}
