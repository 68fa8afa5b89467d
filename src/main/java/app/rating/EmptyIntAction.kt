/*
 * Ignores its Int argument; showLabel substitutes it for a defaulted onClick.
 */
package app.rating

object EmptyIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
