/*
 * Always returns false; addEndSummary passes it with v_2.A when computing a node's position
 * summary.
 */
package app.routing

object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
