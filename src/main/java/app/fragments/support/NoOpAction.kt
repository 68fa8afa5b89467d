/*
 * A shared zero-argument callback whose invoke does nothing.
 */
package app.fragments.support

object NoOpAction : Function0<Unit> {

    override fun invoke() {

    }
}
