/*
 * A no-argument callback whose invocation has no effect.
 */
package app.productdetails2

internal object NoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
