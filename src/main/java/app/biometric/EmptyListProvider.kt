package app.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a new state holding an empty list, the starting value for error details.
 */
internal object EmptyListProvider : () -> MutableState<List<String>> {
    override fun invoke(): MutableState<List<String>> = mutableStateOf<List<String>>(ArrayList())
}
