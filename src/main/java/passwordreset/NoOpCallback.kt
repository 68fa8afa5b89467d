/*
 * A shared callback object whose invoke does nothing when called.
 */
package passwordreset

object NoOpCallback: () -> Unit {
    override fun invoke() {}
}
