/*
 * Returns a chosen username to the caller by putting it in the USERNAME extra of an OK result and
 * then finishing the activity.
 */
package app.authentication.ui2

import android.app.Activity
import android.content.Intent
import com.eldenex.feature.authentication.activity.PasswordResetActivity

class ReturnUsernameAction(private val activity: PasswordResetActivity) : (String) -> Unit {
    override fun invoke(username: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("USERNAME", username)
        // setResult comes before finish so the result is attached when the activity closes.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
