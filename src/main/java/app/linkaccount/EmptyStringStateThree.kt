/*
 * Factory for a fresh mutable string state that starts empty; under structural equality, writing
 * an equal string is not a change.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object EmptyStringStateThree : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("", structuralEqualityPolicy())
    }
}
