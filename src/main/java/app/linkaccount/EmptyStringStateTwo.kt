package app.linkaccount

import app.interop.InteropUtils
import androidx.compose.runtime.MutableState
import y1.StructuralEqualityPolicy

/**
 * Factory for a remembered String state starting empty, using structural equality.
 */
object EmptyStringStateTwo : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return InteropUtils.mutableStateOf("", StructuralEqualityPolicy)
    }
}
