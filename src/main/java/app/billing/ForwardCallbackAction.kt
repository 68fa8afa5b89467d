/*
 * Calling this object runs the stored action once and returns Unit.
 */
package app.billing

import kotlin.jvm.internal.Lambda

class ForwardCallbackAction(@JvmField val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = action()
}
