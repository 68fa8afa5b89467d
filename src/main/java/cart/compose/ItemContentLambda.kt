/*
 * Adapts a composable content function into a lazy item slot, ignoring the item scope.
 */
package cart.compose

import h1.LazyItemScope
import kotlin.jvm.internal.Lambda
import y1.Composer

class ItemContentLambda(val content: (Composer, Int) -> Unit) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Runs content unless the group can be skipped; content always receives zero change flags.
        if ((changed and 81) != 16 || !composer.skipping) {
            content(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
