package app.textfield

import app.interop.u6_2
import y1.t3_2

/**
 * Each call creates a new state starting at false.
 */
object FalseStateInit : () -> Any? {
    override fun invoke(): Any? {
        return u6_2.t(false, t3_2.a)
    }
}
