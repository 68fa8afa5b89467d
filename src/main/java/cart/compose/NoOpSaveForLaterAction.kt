/*
 * Default save-for-later callback for product rows; invoking it does nothing.
 */
package cart.compose

object NoOpSaveForLaterAction : () -> Unit {
    override fun invoke() {}
}
