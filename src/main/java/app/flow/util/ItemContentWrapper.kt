/*
 * Wraps a lazy item content lambda in a new lambda that simply calls it.
 */
package app.flow.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun ItemContentWrapper(
    content: @Composable LazyItemScope.() -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    content()
}
