/*
 * Shared singleton callback with no inputs and no effect when invoked.
 */
package app.linkaccount

object NoOpUnitSupplier : () -> Unit {
    override fun invoke() {}
}
