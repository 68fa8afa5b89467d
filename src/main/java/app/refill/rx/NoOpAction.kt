/*
 * A callback that does nothing, for places that need a Unit action.
 */
package app.refill.rx

internal object NoOpAction : Function0<Unit> {

    override operator fun invoke() {
        // no-op
    }
}
