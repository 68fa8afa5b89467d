/*
 * Supplies a new Compose boolean state starting at false, created anew on each invocation.
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())
}
