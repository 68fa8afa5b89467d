/*
 * Creates a new mutable Boolean state starting at false; the screen uses it for its error-banner
 * flag.
 */
package app.signin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoadingFlagStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
