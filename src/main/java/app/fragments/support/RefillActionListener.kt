package app.fragments.support

import app.session.util.ActionSheet
import com.eldenex.android.home.RefillFragment

internal class RefillActionListener(private val fragment: RefillFragment) : ActionSheet.Listener {
    /**
     * Closing the action sheet restarts the scanner, whatever caused the dismissal.
     */
    override fun onDismiss() {
        fragment.restartScanner()
    }
}
