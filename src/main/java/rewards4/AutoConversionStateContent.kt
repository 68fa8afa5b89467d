/*
 * Two-argument composable lambda that renders ConversionSummary for a captured
 * AutoConversionState, using flags built from the captured changedFlags with bit 0 set instead of
 * the incoming changed value.
 */
package rewards4

import com.eldenex.feature.rewards.model.AutoConversionState
import e0.ChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import y1.Composer

class AutoConversionStateContent(val state: AutoConversionState, val changedFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val h : Int = ChangedFlags.update(changedFlags or 1)
        ConversionSummary(state, composer, h)
    }
}
