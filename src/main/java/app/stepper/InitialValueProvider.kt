/*
 * Supplies a new Compose state holder starting at 1, the stepper's default saved count.
 */
package app.stepper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialValueProvider : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
