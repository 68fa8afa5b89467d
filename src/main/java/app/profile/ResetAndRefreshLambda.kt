/*
 * Callback that, on a true result, marks the fragment unloaded, resets its web view and reloads;
 * false does nothing.
 */
package app.profile

import com.eldenex.android.profile.WebviewCacheFragment

class ResetAndRefreshLambda(private val fragment: WebviewCacheFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if(success){
            fragment.isLoaded = false
            fragment.resetWebView()
            fragment.reload()
        }
    }
}
