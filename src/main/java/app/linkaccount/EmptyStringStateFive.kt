package app.linkaccount

import app.interop.InteropUtils
import androidx.compose.runtime.MutableState
import y1.StructuralEqualityPolicy

object EmptyStringStateFive : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return InteropUtils.mutableStateOf("", StructuralEqualityPolicy)
    }
}
