/*
 * Calling this object runs action once. AddPaymentButtonContent builds one around onAddClick.
 */
package app.billing

import kotlin.jvm.internal.Lambda

class ForwardClickAction(@JvmField val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = action()
}
