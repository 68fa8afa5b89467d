/*
 * Wraps the activity's PasswordResetScreen as a Composer function.
 */
package app.authentication.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.eldenex.feature.authentication.activity.PasswordResetActivity

class PasswordResetContent(
    private val activity: PasswordResetActivity,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Sets the lowest bit of the stored changed flags before updateChangedFlags. The flags
        // argument passed to invoke is not used.
        val updatedChanged = updateChangedFlags(changed or 0b1)
        activity.PasswordResetScreen(composer, updatedChanged)
    }
}
