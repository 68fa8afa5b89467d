/*
 * Creates a new empty-string state on each call, for use as a rememberSaveable initializer.
 */
package app.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
