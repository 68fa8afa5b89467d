/*
 * Two-argument composable lambda that passes the captured icon resource and label to b_2.a, with
 * flags built from the captured changedFlags with bit 0 set; RewardOptions calls the same function
 * with flags 0.
 */
package rewards4

import com.google.gson.internal.b_2
import e0.ChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import y1.Composer

class IconLabelContent(
    val label: String,
    val iconRes: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val h: Int = ChangedFlags.update(changedFlags or 1)
        b_2.a(iconRes, h, composer, label)
    }
}
