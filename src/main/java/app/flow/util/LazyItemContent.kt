/*
 * Captures one item and returns a lazy item lambda that passes it to content.
 */
package app.flow.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun LazyItemContent(
    content: @Composable LazyItemScope.(Any?) -> Unit,
    item: Any?,
): @Composable LazyItemScope.() -> Unit = {
    content(item)
}
