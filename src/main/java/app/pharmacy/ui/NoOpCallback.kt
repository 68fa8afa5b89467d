/*
 * A single shared callback that does nothing when called.
 */
package app.pharmacy.ui

object NoOpCallback: () -> Unit {

    override fun invoke() {
    }

}
