/*
 * A shared, stateless callback object that does nothing when it is invoked.
 */
package rewards4

object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
