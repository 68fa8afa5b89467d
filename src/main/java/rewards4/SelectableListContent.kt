/*
 * Two-argument composable lambda that renders ThresholdSection with the captured integer state and
 * string list, using flags built from the captured changedFlags with bit 0 set.
 */
package rewards4

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import e0.ChangedFlags
import y1.Composer
import y1.MutableState

class SelectableListContent(
    val state: MutableState<Int>,
    val list: List<String>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val h = ChangedFlags.update(changedFlags or 1)
        ThresholdSection(state, list, composer, h)
    }
}
