package app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Badge content: the count, shown as 99 at most.
 */
class BadgeCount(val count: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(Math.min(count, 99).toString())
    }
}
