/*
 * A shared no-op taking three strings, the middle one nullable.
 */
package verification.callbacks

internal object EmptyTripleAction : (String, String?, String) -> Unit {
    override fun invoke(p1: String, p2: String?, p3: String) = Unit
}
