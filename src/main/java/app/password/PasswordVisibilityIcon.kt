package app.password

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable

/**
 * Trailing icon of a password field: the eye that marks the field as a password.
 */
fun PasswordVisibilityIcon(): @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Visibility, contentDescription = null)
}
