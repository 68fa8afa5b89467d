package cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/**
 * A lazy-list item body that draws the given content; the content decides its own recomposition.
 */
class ItemContentLambda(val content: @Composable () -> Unit) {
    val itemContent: @Composable LazyItemScope.() -> Unit = { content() }
}
