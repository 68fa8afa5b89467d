/*
 * Adapts a no-argument block to Function0; invoking it simply runs the block.
 */
package cart.compose

import kotlin.jvm.internal.Lambda

class WrappedActionLambda(val block: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() = block()
}
