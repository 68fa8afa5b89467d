/*
 * Callable object that sets the wrapped MutableState flag to false when invoked.
 */
package cart.compose

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val flag:MutableState<Boolean>):()->Unit{
    override fun invoke()=run{
        flag.value=false
    }
}
