/*
 * Ends the user session, returns the back stack to HomeFragment and opens sign-in marked as
 * expired. It passes the event message, or an empty string when it is null.
 */
package app.fragments.support

import androidx.lifecycle.lifecycleScope
import app.dialog.DialogUtils
import app.session.LogoutCleanupTask
import com.google.firebase.messaging.FirebaseMessaging
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.android.home.MainFragment
import kotlinx.coroutines.launch

class SessionResetHandler(val fragment: MainFragment) : Function1<String?, Unit> {

    override fun invoke(eventMessage: String?): Unit = with(fragment) {
        val message = eventMessage.orEmpty()
        RAApplication.sessionCounter = 0
        RAApplication.clearSession()
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        // Cleanup runs on a new thread and clearSessionData runs in lifecycleScope, so neither
        // blocks the caller; the coroutine is cancelled if the fragment's lifecycle is destroyed.
        Thread(LogoutCleanupTask()).start()
        lifecycleScope.launch { clearSessionData() }
        // With inclusive false, every destination above HomeFragment is popped and HomeFragment
        // itself stays.
        navController?.popBackStack(R.id.HomeFragment, false)
        // When the main activity's intent has both an action and extras, sign-in gets requestCode
        // 2 and the action is then set to null. A later call here therefore takes the first
        // branch.
        if (DialogUtils.getMainActivity(this)?.intent == null ||
            DialogUtils.getMainActivity(this)?.intent?.action == null ||
            DialogUtils.getMainActivity(this)?.intent?.extras == null
        ) {
            navigateToSignIn(sessionExpired = true, message = message)
        } else {
            navigateToSignIn(sessionExpired = true, requestCode = 2, message = message)
            DialogUtils.getMainActivity(this)?.intent?.action = null
        }
    }
}
