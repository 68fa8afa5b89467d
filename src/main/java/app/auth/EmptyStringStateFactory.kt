/*
 * Supplies a new Compose string state that starts empty; writing an equal string is not treated as
 * a change.
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object EmptyStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("", structuralEqualityPolicy())
    }
}
