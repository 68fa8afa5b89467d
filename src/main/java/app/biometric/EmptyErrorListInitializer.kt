/*
 * Supplies a new Compose state holding an empty mutable list of error strings.
 */
package app.biometric

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyErrorListInitializer : () -> MutableState<MutableList<String>> {
    override fun invoke(): MutableState<MutableList<String>> {
        return mutableStateOf(mutableListOf())
    }
}
