package app.linkaccount

import app.interop.InteropUtils
import androidx.compose.runtime.MutableState
import y1.StructuralEqualityPolicy

/**
 * Factory for a remembered Boolean state starting false, using structural equality.
 */
object FalseBooleanState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return InteropUtils.mutableStateOf(false, StructuralEqualityPolicy)
    }
}
