/*
 * Creates a new, empty list state on each call, for use as rememberSaveable's initializer.
 */
package app.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyListStateFactory : () -> MutableState<List<String>> {
    override fun invoke(): MutableState<List<String>> = mutableStateOf(arrayListOf())
}
