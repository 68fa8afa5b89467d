/*
 * Singleton no-argument function that does nothing when invoked.
 */
package rewards4

object EmptyAction6 : () -> Unit {
    override fun invoke() {
    }
}
