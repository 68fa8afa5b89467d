/*
 * Function object that renders the activity's PasswordResetContent with the given composer,
 * passing the stored flags with the lowest bit set and ignoring its own integer argument.
 */
package app.resetpassword

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.eldenex.android.resetpassword.PasswordResetActivity

class ResetContentLambda (val activity: PasswordResetActivity,
                          val changedFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        activity.PasswordResetContent(composer, updateChangedFlags(changedFlags or 1))
    }
}
