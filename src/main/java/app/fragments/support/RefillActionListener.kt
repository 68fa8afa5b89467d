/*
 * Restarts the refill fragment's scanner when the action sheet is confirmed.
 */
package app.fragments.support

import app.session.util.ActionSheet
import com.eldenex.android.home.RefillFragment

internal class RefillActionListener(private val fragment: RefillFragment) : ActionSheet.ActionSheetListener {
    override fun onConfirm() {
        fragment.restartScanner()
    }
}
