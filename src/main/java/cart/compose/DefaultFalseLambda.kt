/*
 * Each call builds a new mutable state holding false, typed as Any.
 */
package cart.compose

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

object DefaultFalseLambda : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any = mutableStateOf(false)
}
