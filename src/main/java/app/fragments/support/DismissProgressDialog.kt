/*
 * Closes the fragment's errorDialog only if it is showing and the activity is known and not
 * destroyed; the reference is cleared in every case.
 */
package app.fragments.support

import com.eldenex.android.home.MainFragment

class DismissProgressDialog(val fragment: MainFragment) : Function0<Unit> {

    override fun invoke() = with(fragment) {
        errorDialog?.run {
            if (isShowing && fragment.activity?.isDestroyed == false) {
                errorDialog?.dismiss()
            }
        }
        errorDialog = null
    }
}
