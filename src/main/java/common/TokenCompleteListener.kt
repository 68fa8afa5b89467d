package common

import app.datastore.putString
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.eldenex.logic.MainActivityViewModel

/**
 * Stores the messaging token under the same key as RAFirebaseMessagingService.onNewToken; a failed
 * token request leaves the stored one.
 */
class TokenCompleteListener(private val viewModel: MainActivityViewModel) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { viewModel.sessionManager.prefs.putString("fcm_token", it) }
        }
    }
}
