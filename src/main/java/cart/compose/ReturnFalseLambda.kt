package cart.compose

import app.interop.InteropUtils
import kotlin.jvm.internal.Lambda
import y1.t3_2

object ReturnFalseLambda : Lambda<Any>(0), Function0<Any> {
    /**
     * Each call builds a new mutable state starting at false.
     */
    override operator fun invoke(): Any = InteropUtils.mutableStateOf(false, t3_2.a)
}
