/*
 * Boolean callback that writes each expanded value it receives into the captured state, behaving
 * exactly like BooleanStateSetter.
 */
package rewards4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class ToggleStateSetter(val state: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        state.value = expanded
    }
}
