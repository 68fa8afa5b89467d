/*
 * Consumes leftover fling motion on the enabled axes so that ancestors do not receive it, and
 * leaves drag scrolling untouched. onPostScroll claims a fling's remaining offset and onPostFling
 * its remaining velocity, per enabled axis; the pre-phase methods claim nothing.
 */
package app.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollHandler(
    val enableX: Boolean,
    val enableY: Boolean
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return when (source) {
            // With only enableY set and (30, -12) left over, this returns (0, -12), so the
            // horizontal 30 still passes upward.
            NestedScrollSource.Fling -> Offset(
                x = if (enableX) available.x else 0f,
                y = if (enableY) available.y else 0f
            )
            
            else -> Offset.Zero
        }
    }
    
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
    
    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }
    
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity(
            x = if (enableX) available.x else 0f,
            y = if (enableY) available.y else 0f
        )
    }
}
