/*
 * Creates a new mutable text state holding an empty string, used as a rememberSaveable
 * initializer.
 */
package app.signin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
