package app.authentication.ui
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy



/**
 * Each call returns a new holder; structural equality means writing an equal value does not
 * trigger recomposition.
 */
object DefaultTextStyleProvider : () -> Any? {
    // Creates a state holder that starts out empty.
    override fun invoke(): Any? = mutableStateOf(null, structuralEqualityPolicy())
}
