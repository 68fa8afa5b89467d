/*
 * Single-argument function that ignores its input and always returns null.
 */
package cart.compose

import kotlin.jvm.internal.Lambda

object ReturnNullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = null
}
