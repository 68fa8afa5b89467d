/*
 * Callback that returns the given username to the caller as the "USERNAME" extra with RESULT_OK,
 * then closes the activity.
 */
package app.resetpassword

import android.app.Activity
import android.content.Intent
import com.eldenex.android.resetpassword.PasswordResetActivity

class ResetResultLambda(val activity: PasswordResetActivity): Function1<String, Unit> {
    override fun invoke(username: String) {
        val intent = Intent()
        intent.putExtra("USERNAME", username)
        // The result is set before finish so it goes back with the closing activity.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
