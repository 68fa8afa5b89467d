/*
 * Shows an eye icon that flips a password-hidden flag shared with the caller on each tap.
 */
package app.ui.widgets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

@Composable
fun PasswordToggleButton(passwordHidden: MutableState<Boolean>) {
    // Writing the caller's MutableState recomposes this button and anything else that reads the
    // same flag.
    IconButton(onClick = { passwordHidden.value = !passwordHidden.value }) {
        // While the password is hidden, the open-eye icon and show-password label describe what a
        // tap will do.
        Icon(
            imageVector = if (passwordHidden.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = if (passwordHidden.value) {
                stringResource(R.string.show_password)
            } else {
                stringResource(R.string.hide_password)
            }
        )
    }
}
