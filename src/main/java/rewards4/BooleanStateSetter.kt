/*
 * Boolean callback that writes each value it receives into the captured MutableState, replacing
 * the previous value.
 */
package rewards4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class BooleanStateSetter(val state: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
