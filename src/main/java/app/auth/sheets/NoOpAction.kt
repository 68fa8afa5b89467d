/*
 * Shared do-nothing callback, used as ConsentContent's default completion action.
 */
package app.auth.sheets

class NoOpAction : Function0<Unit> {

    companion object {
        val NO_OP = NoOpAction()
    }

    override fun invoke() {

    }
}
