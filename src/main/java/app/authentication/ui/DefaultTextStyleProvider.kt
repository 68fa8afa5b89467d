package app.authentication.ui

import app.interop.InteropUtils
import runtime.StructuralEqualityPolicy

/**
 * Each call returns a new holder; structural equality means writing an equal value does not
 * trigger recomposition.
 */
object DefaultTextStyleProvider : () -> Any? {
    // Creates a state holder that starts out empty.
    override fun invoke(): Any? = InteropUtils.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE)
}
