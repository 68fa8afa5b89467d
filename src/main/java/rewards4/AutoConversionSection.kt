/*
 * Wraps a call to ConversionSlider as a two-argument composable lambda, holding the modifier,
 * conversion state, amount and month states, change callback and label that it passes straight
 * through.
 */
package rewards4

import androidx.compose.ui.Modifier
import com.eldenex.feature.rewards.model.AutoConversionState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import e0.ChangedFlags
import y1.Composer
import y1.MutableState

class AutoConversionSection(
    val modifier: Modifier,
    val state: AutoConversionState,
    val amountState: MutableState<Int>,
    val monthState: MutableState<Int>,
    val onChange: Function2<Int, Int, Unit>,
    val label: String,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; flags come from the captured value with bit 0
        // set, e.g. 4 becomes 5 before ChangedFlags.update.
        val h : Int = ChangedFlags.update(changedFlags or 1)
        ConversionSlider(modifier, state, amountState, monthState, onChange, label, composer, h)
    }
}
