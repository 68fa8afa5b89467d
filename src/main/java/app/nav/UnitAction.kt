/*
 * Click action that does nothing when invoked.
 */
package app.nav

public object UnitAction : Function0<Unit> {
    override operator fun invoke() {
        return Unit
    }
}
