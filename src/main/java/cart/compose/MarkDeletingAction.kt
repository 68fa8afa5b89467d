/*
 * Sets the given flag to true each time it is invoked.
 */
package cart.compose

import androidx.compose.runtime.MutableState

@Suppress("ClassName", "FunctionName")
class MarkDeletingAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
