/*
 * Invoking this object runs the wrapped action once, with nothing added before or after.
 */
package app.billing

import kotlin.jvm.internal.Lambda

class ForwardDismissAction(@JvmField val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = action()
}
