/*
 * Acts on the push notification choice. Allowing replaces the fragment's compose view content with
 * PushNotificationsContent, and declining leaves the screen through onBackPressed.
 */
package app.injection

import com.eldenex.android.more.PushNotificationsFragment

class PushToggleHandler(private val fragment: PushNotificationsFragment) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        if (allow) {
            fragment.setComposeContent(
                fragment.binding!!.composeView,
                { PushNotificationsContent(fragment).invoke() }
            )
        } else {
            fragment.onBackPressed()
        }
    }
}
