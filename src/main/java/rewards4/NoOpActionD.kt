/*
 * Stateless singleton zero-argument callback; invoking it does nothing and returns Unit.
 */
package rewards4

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NoOpActionD : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
