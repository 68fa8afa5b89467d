/*
 * Supplies a new Compose state whose initial value is an empty list, compared structurally.
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object EmptyListStateFactory : () -> MutableState<List<Any>> {
    override fun invoke(): MutableState<List<Any>> {
        // A new ArrayList is built on every call, so no two states share one.
        return mutableStateOf(ArrayList<Any>(), structuralEqualityPolicy())
    }
}
