/*
 * Callback mapping a boolean to the fragment's progress dialog: true shows it, false dismisses it.
 */
package app.profile

import com.eldenex.android.profile.WebviewCacheFragment

class ToggleLoadingLambda(private val fragment: WebviewCacheFragment) : Function1<Boolean, Unit> {
    override fun invoke(showLoading: Boolean) {
        if (showLoading) {
            fragment.showProgressDialog()
        } else {
            fragment.dismissProgressDialog()
        }
    }
}
