/*
 * A () -> Unit that does nothing when it is invoked.
 */
package app.linkaccount

object NoOpUnitProvider : () -> Unit {
    override fun invoke() {}
}
