/*
 * Creates a new state holding false on each call, for use as a rememberSaveable initializer.
 */
package app.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
